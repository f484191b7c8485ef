#!/usr/bin/env python3
"""Compute the transitive closure of Android deps from their POMs, treating a dep without <type>
as whatever packaging its own POM declares. Usage: closure.py g:a:v [g:a:v ...]
Seeds are pinned (they win over any transitive version); otherwise highest version wins."""
import sys,re,os,subprocess
root=os.path.expanduser('~/.m2/repository')
def pom_path(g,a,v): return f"{root}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
def get_pom(g,a,v):
    p=pom_path(g,a,v)
    if not os.path.exists(p):
        subprocess.run(['mvn','-q','-B','dependency:get',f'-Dartifact={g}:{a}:{v}:pom','-Dtransitive=false'],stdout=subprocess.DEVNULL,stderr=subprocess.DEVNULL)
    return open(p).read() if os.path.exists(p) else None
def vkey(v): return [(1,int(x),'') if x.isdigit() else (0,0,x) for x in re.split(r'[.-]',v)]
def deps(t):
    t=re.sub(r'<dependencyManagement>.*?</dependencyManagement>','',t,flags=re.S)
    out=[]
    for d in re.findall(r'<dependency>(.*?)</dependency>',t,re.S):
        f=lambda k:(re.search(f'<{k}>([^<]+)</{k}>',d) or [None,None])[1]
        sc=f('scope') or 'compile'
        if sc not in('compile','runtime') or f('optional')=='true': continue
        out.append((f('groupId'),f('artifactId'),(f('version') or '?').strip('[]')))
    return out
pinned={};order=[]
for s in sys.argv[1:]:
    g,a,v=s.split(':'); pinned[(g,a)]=v
chosen=dict(pinned); todo=list(pinned)
while todo:
    ga=todo.pop(); v=chosen[ga]; t=get_pom(*ga,v)
    if t is None: print('MISSING POM',ga,v,file=sys.stderr); continue
    for g,a,dv in deps(t):
        k=(g,a)
        if k in pinned:
            if dv!='?' and vkey(dv)>vkey(pinned[k]): print(f'WARN downgrade: {ga[1]}:{v} wants {a}:{dv}, pinned {pinned[k]}',file=sys.stderr)
            continue
        if k not in chosen or vkey(dv)>vkey(chosen[k]):
            chosen[k]=dv; todo.append(k)
for (g,a),v in sorted(chosen.items()):
    t=get_pom(g,a,v) or ''
    m=re.search(r'<packaging>([^<]+)</packaging>',t); pk=m.group(1) if m else 'jar'
    print(f"{g}:{a}:{v}:{pk}")
