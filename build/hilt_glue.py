#!/usr/bin/env python3
"""Refreshes the hand-kept Hilt glue in jp/sytatro/kakari_clinic after files come into the build:

1. the per-screen injector interfaces (@InstallIn(ActivityComponent.class)) that are in the build
   are listed on BaseApplication_HiltComponents.ActivityC and get their (empty) inject methods in
   DaggerBaseApplication_HiltComponents_SingletonC.ActivityCImpl;
2. every compiled view model whose constructor needs more than a SavedStateHandle (the ones the
   default factory cannot build) gets its key, provider and constructor call in the component,
   with the SavedStateHandle of the view model component and the singleton repositories.

Usage, after a compile: python3 build/hilt_glue.py [<build dir>/classes]   (then compile again)
HiltGraphTest checks the result.
"""
import fnmatch, glob, os, re, struct, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
root = base + '/src/main/java'
classes = sys.argv[1] if len(sys.argv) > 1 else base + '/target/classes'
excl = [l.split('#')[0].strip() for l in open(base + '/build/excluded.txt')]
excl = [l for l in excl if l]


def excluded(rel):
    return any(rel == e or rel.startswith(e.rstrip('/') + '/') or fnmatch.fnmatch(rel, e) for e in excl)


def super_name(path):
    with open(path, 'rb') as f:
        d = f.read()
    n = struct.unpack('>H', d[8:10])[0]
    i, cp = 10, [None] * n
    k = 1
    while k < n:
        tag = d[i]
        if tag == 1:
            ln = struct.unpack('>H', d[i+1:i+3])[0]; cp[k] = ('utf8', d[i+3:i+3+ln].decode('utf8', 'replace')); i += 3 + ln
        elif tag in (3, 4):
            i += 5
        elif tag in (5, 6):
            i += 9; k += 1
        elif tag == 7:
            cp[k] = ('class', struct.unpack('>H', d[i+1:i+3])[0]); i += 3
        elif tag in (8, 16, 19, 20):
            i += 3
        elif tag in (9, 10, 11, 12, 17, 18):
            i += 5
        elif tag == 15:
            i += 4
        else:
            raise ValueError(tag)
        k += 1
    sup = struct.unpack('>H', d[i+4:i+6])[0]
    if sup == 0: return None
    return cp[cp[sup][1]][1].replace('/', '.')


# 1. screen injectors
def injectors(install_in):
    found = []
    for p in sorted(glob.glob(root + '/**/*.java', recursive=True)):
        rel = os.path.relpath(p, root)
        if excluded(rel):
            continue
        s = open(p).read()
        if '@GeneratedEntryPoint' not in s or '@InstallIn(%s.class)' % install_in not in s:
            continue
        pkg = re.search(r'^package ([\w.]+);', s, re.M).group(1)
        name = os.path.basename(p)[:-5]
        imps = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+);', s, re.M))
        meth, t = re.search(r'void (\w+)\((\w+) \w+\);', s).groups()
        found.append((pkg + '.' + name, meth, imps.get(t, pkg + '.' + t)))
    return found


hc = root + '/jp/sytatro/kakari_clinic/BaseApplication_HiltComponents.java'
dc = root + '/jp/sytatro/kakari_clinic/DaggerBaseApplication_HiltComponents_SingletonC.java'
for install_in, last_entry_point, what in (
        ('ActivityComponent', 'FragmentComponentManager.FragmentComponentBuilderEntryPoint', 'screens'),
        ('FragmentComponent', 'DefaultViewModelFactories.FragmentEntryPoint', 'fragments')):
    inj = injectors(install_in)
    s = open(hc).read()
    lines = ''.join(',\n      %s' % i for i, _, _ in inj)
    s = re.sub(r'(      %s,\n      GeneratedComponent)(?:,\n      [\w.]+)*( \{)' % re.escape(last_entry_point),
               lambda m: m.group(1) + lines + m.group(2), s)
    open(hc, 'w').write(s)
    s = open(dc).read()
    meths = ''.join('\n    @Override\n    public void %s(%s %s) {\n    }\n'
                    % (m, t, t.split('.')[-1][0].lower() + t.split('.')[-1][1:]) for _, m, t in inj)
    s = re.sub(r'(    // Members injection of the %s: none of them has @Inject members\.\n)'
               r'(?:\n    @Override\n    public void \w+\([\w.]+ \w+\) \{\n    \}\n)*' % what,
               lambda m: m.group(1) + meths, s)
    open(dc, 'w').write(s)
    print(len(inj), install_in, 'injectors:', ' '.join(i for i, _, _ in inj))


# 2. view model map
comp = root + '/jp/sytatro/kakari_clinic/DaggerBaseApplication_HiltComponents_SingletonC.java'
s = open(comp).read()
# repository providers of the singleton component: "private Provider<X> xProvider;"
comp_imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+);', s, re.M))
single = dict((comp_imports.get(t, t), f) for t, f in re.findall(r'    private Provider<([\w.]+)> (\w+Provider);', s.split('private static final class SingletonCImpl')[1]))


def is_vm(fq):
    seen = 0
    while fq and seen < 20:
        if fq == 'androidx.lifecycle.ViewModel':
            return True
        f = classes + '/' + fq.replace('.', '/') + '.class'
        if not os.path.exists(f):
            return False
        fq = super_name(f); seen += 1
    return False


# typealias X = Y, by fully qualified name
aliases = {}
for p in glob.glob(root + '/**/*.kt', recursive=True):
    if excluded(os.path.relpath(p, root)):
        continue
    src = open(p).read()
    pkg = re.search(r'^package ([\w.]+)', src, re.M)
    pkg = pkg.group(1) if pkg else ''
    imps = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+)$', src, re.M))
    for a, t in re.findall(r'^typealias (\w+)\s*=\s*([\w.]+)\s*$', src, re.M):
        aliases[(pkg + '.' if pkg else '') + a] = t if '.' in t else imps.get(t, (pkg + '.' if pkg else '') + t)

vms = []
for p in sorted(glob.glob(root + '/**/*.kt', recursive=True)):
    if excluded(os.path.relpath(p, root)):
        continue
    src = open(p).read()
    pkg = re.search(r'^package ([\w.]+)', src, re.M)
    pkg = pkg.group(1) if pkg else ''
    imps = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+)$', src, re.M))
    for m in re.finditer(r'^(?:@\w+\s+)*(?:open |internal )?class\s+(\w+)\s*(?:(?:@\w+\s+)?constructor)?\s*(\((?:[^()]|\([^()]*\))*\))?\s*:\s*([\w.]+)\(', src, re.M | re.S):
        name, ctor, _ = m.groups()
        fq = (pkg + '.' if pkg else '') + name
        if not os.path.exists(classes + '/' + fq.replace('.', '/') + '.class'):
            continue
        if not is_vm(fq):
            continue
        ctor = re.sub(r'//[^\n]*', '', ctor or '()')
        params = [re.sub(r'\s+', ' ', x).strip() for x in re.split(r',(?![^<]*>)', ctor.strip()[1:-1]) if x.strip()]
        types = [re.search(r':\s*([\w.<>?]+)', x).group(1) for x in params]
        if all(t in ('SavedStateHandle', 'Application') for t in types):
            continue
        vms.append((fq, [imps.get(t, pkg + '.' + t if t not in ('SavedStateHandle', 'Application') else t) for t in types]))
args_of = {}
for fq, types in vms:
    a = []
    for t in types:
        if t.split('.')[-1] == 'SavedStateHandle':
            a.append('viewModelCImpl.savedStateHandle')
        elif aliases.get(t, t) in single:
            a.append('singletonCImpl.%s.get()' % single[aliases.get(t, t)])
        else:
            a.append('/*??%s*/null' % t)
            print('UNRESOLVED', fq, t, file=sys.stderr)
    args_of[fq] = a
if any('/*??' in x for a in args_of.values() for x in a):
    sys.exit('view model constructor arguments the singleton component does not provide; nothing written')
names, used = {}, set()
for fq, _ in vms:
    n = fq.split('.')[-1]; n = n[0].lower() + n[1:] + 'Provider'
    stem, k = n, 2
    while n in used:
        n = stem + str(k); k += 1
    used.add(n); names[fq] = n
keys = ''.join('          .put(%s.class, Boolean.TRUE)\n' % fq for fq, _ in vms)
mapb = ''.join('          .put(%s.class, (Provider) %s)\n' % (fq, names[fq]) for fq, _ in vms)
fields = ''.join('    private Provider<%s> %s;\n\n' % (fq, names[fq]) for fq, _ in vms)
init = ''.join('      this.%s = new SwitchingProvider<%s>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, %d);\n' % (names[fq], fq, i) for i, (fq, _) in enumerate(vms))
cases = ''.join('          case %d: // %s\n          return (T) new %s(%s);\n\n' % (i, fq, fq, ', '.join(args_of[fq])) for i, (fq, _) in enumerate(vms))
s = re.sub(r'(public Map<Class<\?>, Boolean> getViewModelKeys\(\) \{\n      return MapBuilder\.<Class<\?>, Boolean>newMapBuilder\()\d+(\)\n)(?:          \.put\([^\n]*\n)*',
           lambda m: m.group(1) + str(len(vms)) + m.group(2) + keys, s)
s = re.sub(r'(getHiltViewModelMap\(\) \{\n      return MapBuilder\.<Class<\?>, Provider<ViewModel>>newMapBuilder\()\d+(\)\n)(?:          \.put\([^\n]*\n)*',
           lambda m: m.group(1) + str(len(vms)) + m.group(2) + mapb, s)
vmc = s.index('private static final class ViewModelCImpl')
vmend = s.index('private static final class ActivityRetainedCImpl')
part = s[vmc:vmend]
part = re.sub(r'(    private final ViewModelCImpl viewModelCImpl = this;\n\n)(?:    private Provider<[\w.]+> \w+;\n\n)*', lambda m: m.group(1) + fields, part)
part = re.sub(r'(        final ViewModelLifecycle viewModelLifecycleParam\) \{\n)(?:      this\.\w+ = new SwitchingProvider[^\n]*\n)*', lambda m: m.group(1) + init, part)
part = re.sub(r'(        switch \(id\) \{\n)(?:          case \d+: [^\n]*\n          return [^\n]*\n\n)*', lambda m: m.group(1) + cases, part)
s = s[:vmc] + part + s[vmend:]
open(comp, 'w').write(s)
print(len(vms), 'view models:', ' '.join(fq for fq, _ in vms))
