#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for: unpack the AARs onto the class paths,
link the resources with Debian's aapt (R classes and the resource apk, with the AARs' assets, that Robolectric loads),
and lay out the Kotlin source set without the files that the pom still leaves out."""
import glob, os, re, shutil, subprocess, sys, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_ALL = sys.argv[1]
TYPES = ['attr', 'id', 'style', 'string', 'dimen', 'color', 'drawable', 'integer', 'bool', 'array', 'fraction']


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(' '.join(cmd[:3]) + ' failed:\n' + r.stdout[-4000:] + r.stderr[-4000:])
    return r.stdout


def unpack_aars():
    """Each AAR: classes into target/classes (test-only ones into target/test-classes); its res and manifest kept."""
    main = {os.path.relpath(p, f'{T}/aars/main') for p in glob.glob(f'{T}/aars/main/**/*.aar', recursive=True)}
    every = {os.path.relpath(p, f'{T}/aars/all') for p in glob.glob(f'{T}/aars/all/**/*.aar', recursive=True)}
    libs = []
    for rel in sorted(every):
        name = os.path.basename(rel)[:-4]
        out = f'{T}/aar/{name}'
        into = f'{T}/classes' if rel in main else f'{T}/test-classes'
        if not os.path.exists(out + '/.done'):
            shutil.rmtree(out, ignore_errors=True)
            zipfile.ZipFile(f'{T}/aars/all/{rel}').extractall(out)
            for jar in [out + '/classes.jar'] + glob.glob(out + '/libs/*.jar'):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(into, [n for n in z.namelist() if not n.startswith('META-INF/')])
            open(out + '/.done', 'w').close()
        if rel in main and os.path.isdir(out + '/res'):
            libs.append(out)
    return libs


def fix_values(text):
    """aapt2-only syntax that aapt v1 rejects."""
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda g: re.sub(r'\s+format="[^"]*"', '', g.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text, macros


def fix_res(lib):
    """A copy of a library's res that aapt v1 reads; returns the ids it names."""
    src, dst = lib + '/res', lib + '/res-v1'
    if not os.path.exists(dst + '/.done'):
        shutil.rmtree(dst, ignore_errors=True)
        shutil.copytree(src, dst)
        macros = {}
        for f in glob.glob(dst + '/values*/*.xml'):
            text, m = fix_values(open(f, encoding='utf-8').read())
            macros.update(m)
            open(f, 'w', encoding='utf-8').write(text)
        if macros:
            for f in glob.glob(dst + '/*/*.xml'):
                text = open(f, encoding='utf-8').read()
                new = re.sub(r'@macro/([\w.]+)', lambda g: macros.get(g.group(1), g.group(0)), text)
                if new != text:
                    open(f, 'w', encoding='utf-8').write(new)
        open(dst + '/.done', 'w').close()
    return dst


def ids_in(dirs):
    ids = set()
    for d in dirs:
        for f in glob.glob(d + '/*/*.xml'):
            ids.update(re.findall(r'"@\+?id/([\w.]+)"', open(f, encoding='utf-8', errors='ignore').read()))
    return ids


def framework_extension():
    """An apk of package android that declares the public resources API 30 to 35 added,
    with their ids from android-all, so that aapt (which knows API 29) can link libraries that use them."""
    out = f'{T}/android-ext'
    if os.path.exists(out + '/android-ext.apk'):
        return out + '/android-ext.apk'
    known = set(re.findall(r'android:(\w+/[\w.]+):', run('aapt', 'dump', 'resources', FRAMEWORK)))
    classes = ['android.R$' + t for t in TYPES]
    dump = run('javap', '-constants', '-cp', ANDROID_ALL, *classes)
    public, values = [], []
    kind = None
    for line in dump.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'public static final int (\w+) = (\d+);', line)
        if not m or not kind:
            continue
        field, rid = m.group(1), int(m.group(2))
        name = field.replace('_', '.') if kind == 'style' else field
        if f'{kind}/{name}' in known or f'{kind}/{field}' in known:
            continue
        public.append(f'<public type="{kind}" name="{name}" id="0x{rid:08x}"/>')
        values.append({
            'attr': f'<attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
            'style': f'<style name="{name}" parent=""/>',
            'array': f'<array name="{name}"/>',
            'fraction': f'<item type="fraction" name="{name}">1%</item>',
        }.get(kind, f'<item type="{kind}" name="{name}">' + {
            'string': '', 'dimen': '0dp', 'color': '#00000000', 'drawable': '#00000000',
            'integer': '0', 'bool': 'false'}.get(kind, '') + '</item>'))
    os.makedirs(out + '/res/values', exist_ok=True)
    open(out + '/res/values/public.xml', 'w').write('<resources>\n' + '\n'.join(values + public) + '\n</resources>\n')
    open(out + '/AndroidManifest.xml', 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run('aapt', 'package', '-f', '-x', '-M', out + '/AndroidManifest.xml', '-S', out + '/res', '-F', out + '/android-ext.apk')
    return out + '/android-ext.apk'


def link(libs):
    res = ['src/main/res'] + [fix_res(l) for l in libs]
    gen = f'{T}/generated-res'
    os.makedirs(gen + '/values', exist_ok=True)
    ids = ids_in(res)
    open(gen + '/values/ids.xml', 'w').write(
        '<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
    packages = ['com.razorpay']
    for l in libs:
        m = re.search(r'package="([^"]+)"', open(l + '/AndroidManifest.xml').read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-I', framework_extension(),
           '-J', f'{T}/generated-sources/r', '--extra-packages', ':'.join(packages), '-F', f'{T}/resources.ap_']
    for d in res + [gen]:
        cmd += ['-S', d]
    for aar in sorted(glob.glob(f'{T}/aars/main/**/*.aar', recursive=True)):
        assets = f'{T}/aar/{os.path.basename(aar)[:-4]}/assets'
        cmd += ['-A', assets] if os.path.isdir(assets) else []
    os.makedirs(f'{T}/generated-sources/r', exist_ok=True)
    run(*cmd)
    conf = f'{T}/test-classes/com/android/tools'
    os.makedirs(conf, exist_ok=True)
    open(conf + '/test_config.properties', 'w').write(
        f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
        f'android_resource_apk={os.path.abspath(T + "/resources.ap_")}\n'
        'android_custom_package=com.rv.manushi.study\n')


def sources():
    """The source set for kotlinc and javac: src/main/java and stubs/, less the files that the pom leaves out."""
    left_out = set(re.findall(r'<exclude>([^<]+)</exclude>', open('pom.xml').read()))
    out = f'{T}/sources'
    shutil.rmtree(out, ignore_errors=True)
    for root in ('src/main/java', 'stubs'):
        for f in glob.glob(root + '/**/*.*', recursive=True):
            rel = os.path.relpath(f, root)
            if rel in left_out or not rel.endswith(('.kt', '.java')):
                continue
            os.makedirs(os.path.dirname(f'{out}/{rel}'), exist_ok=True)
            os.symlink(os.path.abspath(f), f'{out}/{rel}')


def drop_shadowing(jar):
    """The first commit holds a partial copy of a library class (Guava's ByteSource): it compiles with the
    app, but the library's own class is the one that runs, so its class files are dropped after compiling."""
    with zipfile.ZipFile(jar) as z:
        names = set(z.namelist())
    for f in glob.glob(f'{T}/classes/**/*.class', recursive=True):
        if os.path.relpath(f, f'{T}/classes') in names:
            os.remove(f)


if sys.argv[2:3] == ['process-classes']:
    drop_shadowing(sys.argv[3])
    sys.exit(0)
os.makedirs(f'{T}/classes', exist_ok=True)
link(unpack_aars())
sources()
