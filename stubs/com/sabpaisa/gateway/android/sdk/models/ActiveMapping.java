/*
 * Stand-in for the SabPaisa payment SDK (not served here): one way to pay in the client's checkout: a pay mode,
 * the bank or wallet behind it, its fee slabs and the row state the screens keep on it.
 */
package com.sabpaisa.gateway.android.sdk.models;

import java.util.List;

public class ActiveMapping {
    private Integer mappingId;
    private String imageUrl;
    private String feeForward;
    private Integer clientId;
    private Integer priority;
    private Boolean enabled;
    private PayMode paymode;
    private Endpoint endpoint;
    private boolean selectedAndroid;
    private List<FeeList> feeList;
    private String param9;
    private String param10;

    public ActiveMapping(Integer mappingId, String imageUrl, String feeForward, Integer clientId, Integer priority,
                         Boolean enabled, PayMode paymode, Endpoint endpoint, boolean selectedAndroid,
                         List<FeeList> feeList, String param9, String param10) {
        this.mappingId = mappingId;
        this.imageUrl = imageUrl;
        this.feeForward = feeForward;
        this.clientId = clientId;
        this.priority = priority;
        this.enabled = enabled;
        this.paymode = paymode;
        this.endpoint = endpoint;
        this.selectedAndroid = selectedAndroid;
        this.feeList = feeList;
        this.param9 = param9;
        this.param10 = param10;
    }

    public Integer getMappingId() { return mappingId; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    /** "Yes" when the convenience fee is passed on to the payer. */
    public String getFeeForward() { return feeForward; }
    public Integer getClientId() { return clientId; }
    public Integer getPriority() { return priority; }
    public Boolean getEnabled() { return enabled; }
    public PayMode getPaymode() { return paymode; }
    public Endpoint getEndpoint() { return endpoint; }
    /** Whether the row of this mapping is the selected one; the screens read it as isSelectedAndroid. */
    public boolean getSelectedAndroid() { return selectedAndroid; }
    public boolean isSelectedAndroid() { return selectedAndroid; }
    public void setSelectedAndroid(boolean selectedAndroid) { this.selectedAndroid = selectedAndroid; }
    public List<FeeList> getFeeList() { return feeList; }
    /** The UPI collect handle of the mapping (paymode 6). */
    public String getParam9() { return param9; }
    public String getParam10() { return param10; }
}
