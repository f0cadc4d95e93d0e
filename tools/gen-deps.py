#!/usr/bin/env python3
"""Compute a Gradle-like (highest version wins) closure of Android library deps
from POMs in ~/.m2 and print Maven <dependency> entries (type aar/jar, no transitives).
Usage: gen-deps.py [--scope S] g:a:v [g:a:v ...]   (run `mvn dependency:collect` first
or let the script fetch missing POMs with `mvn dependency:get`)."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
args = sys.argv[1:]; scope = 'compile'
if args and args[0] == '--scope': scope = args[1]; args = args[2:]

def pom_path(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def load(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        r = subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'], capture_output=True)
        if r.returncode: print(f'MISSING {g}:{a}:{v}', file=sys.stderr); return 'jar', []
    root = ET.parse(p).getroot()
    def t(e, n):
        x = e.find(NS + n); return x.text.strip() if x is not None and x.text else None
    props = {'project.version': v, 'pom.version': v, 'project.groupId': g}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    pkg = t(root, 'packaging') or 'jar'
    deps = []
    de = root.find(NS + 'dependencies')
    for d in (de if de is not None else []):
        sc = t(d, 'scope') or 'compile'
        if sc not in ('compile', 'runtime') or t(d, 'optional') == 'true': continue
        ver = sub(t(d, 'version'))
        if ver is None:
            print(f'NO VERSION {t(d, "groupId")}:{t(d, "artifactId")} (from {g}:{a}:{v})', file=sys.stderr); continue
        ver = ver.strip('[]()').split(',')[-1].strip() or ver.strip('[]()').split(',')[0]
        deps.append((sub(t(d, 'groupId')), t(d, 'artifactId'), ver))
    return pkg, deps

def vkey(v):
    parts = re.split(r'[.\-]', v); out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else: out.append((0 if re.match(r'(alpha|beta|rc)', p, re.I) else 1, 0, p))
    return out + [(1.5, 0, '')]

roots = [tuple(x.split(':')) for x in args]
chosen = {(g, a): v for g, a, v in roots}
while True:
    order, seen, queue, new = [], set(), [(g, a) for g, a, _ in roots], dict(chosen)
    while queue:
        ga = queue.pop(0)
        if ga in seen: continue
        seen.add(ga); order.append(ga)
        _, deps = load(ga[0], ga[1], new[ga])
        for g, a, v in deps:
            if (g, a) not in new or vkey(v) > vkey(new[(g, a)]): new[(g, a)] = v
            queue.append((g, a))
    new = {k: new[k] for k in order}
    if new == chosen: break
    chosen = new
for (g, a) in order:
    v = chosen[(g, a)]; pkg = load(g, a, v)[0]
    typ = '<type>aar</type>' if pkg == 'aar' else ''
    sc = '' if scope == 'compile' else f'<scope>{scope}</scope>'
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{sc}'
          f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
