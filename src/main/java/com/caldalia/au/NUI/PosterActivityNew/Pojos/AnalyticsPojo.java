/*
 * Holds nineteen mutable fields, eighteen strings and one boolean, and each is read and written
 * through its own getter and setter with no checks or conversion. An object starts either empty
 * from the no-argument constructor or partly filled from the nine-argument one. Setters can then
 * change any field, in any order. No field is final and nothing is validated, so a null passed to
 * a setter or constructor is stored as is.
 */
package com.caldalia.au.NUI.PosterActivityNew.Pojos;

public class AnalyticsPojo {
    private String en;
    private String fn;
    private String ht;
    /**
     * The only primitive field; it is false until set, and its getter is isIt rather than getIt.
     */
    private boolean it;
    private String la;
    private String lt;
    private String mi;
    private String mt;
    private String nt;
    private String pl;
    private String si;
    private String sn;
    private String st;
    private String ui;
    private String un;
    private String v;
    private String vi;
    private String et;
    private String vt;

    /**
     * Leaves every string null and it false; callers then fill fields through the setters.
     */
    public AnalyticsPojo() {
    }

    public String getEn() {
        return this.en;
    }

    public String getEt() {
        return this.et;
    }

    public String getFn() {
        return this.fn;
    }

    public String getHt() {
        return this.ht;
    }

    public String getLa() {
        return this.la;
    }

    public String getLt() {
        return this.lt;
    }

    public String getMi() {
        return this.mi;
    }

    public String getMt() {
        return this.mt;
    }

    public String getNt() {
        return this.nt;
    }

    public String getPl() {
        return this.pl;
    }

    public String getSi() {
        return this.si;
    }

    public String getSn() {
        return this.sn;
    }

    public String getSt() {
        return this.st;
    }

    public String getUi() {
        return this.ui;
    }

    public String getUn() {
        return this.un;
    }

    public String getV() {
        return this.v;
    }

    public String getVi() {
        return this.vi;
    }

    public String getVt() {
        return this.vt;
    }

    public boolean isIt() {
        return this.it;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public void setHt(String ht) {
        this.ht = ht;
    }

    public void setIt(boolean it) {
        this.it = it;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public void setNt(String nt) {
        this.nt = nt;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setVi(String vi) {
        this.vi = vi;
    }

    public void setVt(String vt) {
        this.vt = vt;
    }

    /**
     * Sets nine fields in an order that differs from their declaration order, so arguments must
     * follow this parameter list. The other ten fields, en, ht, lt, mt, nt, pl, sn, un, v and vt,
     * stay null.
     */
    public AnalyticsPojo(String ui, String fn, String mi, String vi, String la, String et, String st, String si, boolean it) {
        this.ui = ui;
        this.fn = fn;
        this.mi = mi;
        this.vi = vi;
        this.la = la;
        this.et = et;
        this.st = st;
        this.si = si;
        this.it = it;
    }
}
