#!/usr/bin/env python3
# Remakes left-out.txt: starting from an empty list, compiles with kotlinc then javac (as the pom
# does) and adds every source file that fails, until both compilers pass; with --keep it starts
# from the current list instead. Run `mvn -B -q
# generate-sources` first (it links R and writes target/kotlinc.args).
import subprocess, re, os, sys, glob
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
subprocess.run(['mvn','-B','-q','-f','build/kotlinc-pom.xml','dependency:build-classpath','-Dmdep.outputFile='+os.path.abspath('target/kcp.txt')],check=True)
KCP=open('target/kcp.txt').read().strip()
HEAD='# First-commit (and waiting new) source files that both compilers skip, made by build/left-out.py.\n'
if '--keep' not in sys.argv: open('left-out.txt','w').write(HEAD)  # --keep: only add to the current list
def cp():
    a=open('target/kotlinc.args').read()
    return re.search(r'^-classpath (.*)$',a,re.M).group(1)
CP=cp()
ROOT='src/main/java/'
allsrc=sorted(glob.glob(ROOT+'**/*.kt',recursive=True)+glob.glob(ROOT+'**/*.java',recursive=True))
def leftout(): return set(l.strip() for l in open('left-out.txt') if l.strip() and not l.startswith('#'))
def add(files, why):
    lo=leftout(); new=[f for f in files if f not in lo]
    if not new: return False
    with open('left-out.txt','a') as fh:
        for f in sorted(new): fh.write(f+'\n')
    print(why,len(new),flush=True); return True
byclass={}
for f in allsrc:
    byclass.setdefault(os.path.basename(f).rsplit('.',1)[0],[]).append(f[len(ROOT):])
extra=[f for f in glob.glob('stubs/**/*.kt',recursive=True)+glob.glob('stubs/**/*.java',recursive=True) if not f.startswith('stubs/server/')]+glob.glob('target/generated-sources/r/**/*.java',recursive=True)
while True:
    lo=leftout()
    srcs=[f for f in allsrc if f[len(ROOT):] not in lo]+extra
    subprocess.run('rm -rf target/kotlin-classes target/jc && mkdir -p target/kotlin-classes target/jc',shell=True)
    args=['-d','target/kotlin-classes','-classpath',CP,'-jvm-target','1.8','-no-stdlib','-no-reflect','-Xskip-metadata-version-check','-Xnullability-annotations=@android.annotation:ignore',
      '-Xplugin=target/plugins/kotlin-android-extensions.jar','-P','plugin:org.jetbrains.kotlin.android:package=com.zalratec.vmnovel',
      '-P','plugin:org.jetbrains.kotlin.android:variant=main;'+os.path.abspath('src/main/res')]+srcs
    open('target/k.args','w').write('\n'.join('"%s"'%a if ' ' in a or ';' in a else a for a in args))
    r=subprocess.run(['java','-Xmx4g','-cp',KCP,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','@target/k.args'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    open('target/k.log','w').write(out)
    if r.returncode!=0:
        bad=set()
        for m in re.finditer(r'(?:file://)?(/\S*?/)?(src/main/java/\S+?\.(?:kt|java)):\d+:\d+: error',out):
            bad.add(m.group(2)[len(ROOT):])
        for m in re.finditer(r'class ([\w.]+), unresolved supertypes',out):
            n=m.group(1).split('.')[-1]
            for f in byclass.get(n,[]):
                if f.replace('/','.').startswith(m.group(1).rsplit('.',0)[0].replace('.','/').replace('/','.')) or True: bad.add(f)
        if not bad:
            print(out[-3000:]); sys.exit(1)
        add(bad,'kotlin'); continue
    jsrc=[f for f in srcs if f.endswith('.java')]
    open('target/j.args','w').write('\n'.join(jsrc))
    r=subprocess.run(['javac','-nowarn','-Xmaxerrs','100000','-encoding','UTF-8','-source','8','-target','8','-d','target/jc','-cp','target/kotlin-classes:'+CP,'@target/j.args'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    open('target/j.log','w').write(out)
    if r.returncode!=0:
        bad=set(m.group(1)[len(ROOT):] for m in re.finditer(r'^(src/main/java/\S+?\.java):\d+: error',out,re.M))
        if not bad:
            print(out[-3000:]); sys.exit(1)
        add(bad,'javac'); continue
    print('OK'); break
