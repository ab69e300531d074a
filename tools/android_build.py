#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources: python3 tools/android_build.py <build dir>.

1. Puts the classes of every AAR (classes.jar and libs/*.jar) into <build>/classes, and those of test AARs into
   <build>/test-classes: Maven puts no AAR on a class path.
2. Makes the library resources acceptable to Debian's aapt (Android 10 era), strips data-binding layouts of the app,
   keeps the values of the committed R.java through a generated public.xml, links everything into
   <build>/resources.apk and checks that aapt kept every committed value.
3. Writes the R classes (the app's, one per library package, com.lorvilia.mobikul.R and com.valdano.intent.sdk.R),
   all from the one table, compiles them into <build>/classes, and writes the test_config.properties that
   Robolectric reads.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_ALL = os.path.expanduser(
    '~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')
APP_PACKAGE = 'com.peldania.android'
EXTRA_APP_PACKAGES = ['com.lorvilia.mobikul', 'com.valdano.intent.sdk']
COMMITTED_R = os.path.join(ROOT, 'src/main/java/com/peldania/android/R.java')
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
AAPT_NS = 'http://schemas.android.com/aapt'
NAMESPACES = {'android': ANDROID_NS, 'app': 'http://schemas.android.com/apk/res-auto',
              'tools': 'http://schemas.android.com/tools', 'aapt': AAPT_NS}
for _prefix, _uri in NAMESPACES.items():
    ET.register_namespace(_prefix, _uri)
OLD_SUPPORT = re.compile(r'(appcompat-v7|animated-vector-drawable|support-[a-z-]+)-\d+\.\d+\.\d+$')
MAX_API = 29  # the framework that Debian's aapt links against


def log(*args):
    print('[android_build]', *args, flush=True)


def digest(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        for dirpath, _, files in sorted(os.walk(p)) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in sorted(files):
                full = os.path.join(dirpath, f)
                if os.path.exists(full):
                    st = os.stat(full)
                    h.update(f'{full}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def class_files(folder):
    return [os.path.relpath(os.path.join(d, f), folder) for d, _, fs in os.walk(folder) for f in fs]


def aars(folder):
    return sorted(os.path.join(folder, f) for f in os.listdir(folder) if f.endswith('.aar')) if os.path.isdir(folder) else []


def unpack_classes(aar_list, target):
    os.makedirs(target, exist_ok=True)
    for aar in aar_list:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    data = z.read(name)
                    tmp = os.path.join(target, '.jar.tmp')
                    with open(tmp, 'wb') as fh:
                        fh.write(data)
                    with zipfile.ZipFile(tmp) as jar:
                        for entry in jar.namelist():
                            # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module
                            if entry.endswith('/') or (entry.startswith('META-INF/') and not entry.endswith('.kotlin_module')) \
                                    or not (entry.endswith('.class') or entry.endswith('.kotlin_module')):
                                continue
                            out = os.path.join(target, entry)
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, 'wb') as fh:
                                fh.write(jar.read(entry))
                    os.remove(tmp)


# ---------------------------------------------------------------- library resources for aapt v1

def version_of(qualified_dir):
    m = re.search(r'-v(\d+)(?:-|$)', qualified_dir)
    return int(m.group(1)) if m else 0


def collect_macros(src, macros):
    for d in os.listdir(src):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                text = open(os.path.join(src, d, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))


def inline_macros(text, macros):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(3):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_library_res(src, dst, counter, macros):
    """Copies one library's res to dst with the constructs aapt v1 rejects rewritten."""
    for d in os.listdir(src):
        if version_of(d) > MAX_API:
            continue
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            out_dir = os.path.join(dst, d)
            os.makedirs(out_dir, exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(out_dir, f))
                continue
            text = open(path, encoding='utf-8').read()
            text = inline_macros(text, macros)
            text = re.sub(r'@android:color/system_[a-z0-9_]+', '#FF808080', text)
            if d.startswith('values'):
                text = fix_values(text)
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                if 'aapt:attr' in text:
                    text = extract_inline_attrs(text, dst, d, f[:-4], counter)
            with open(os.path.join(out_dir, f), 'w', encoding='utf-8') as fh:
                fh.write(text)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', m.group(0))
        body = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', body)
        return body.replace('name="android:lStar"', 'name="android_lStar"')
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    return text


def extract_inline_attrs(text, dst, folder, base, counter):
    root = ET.fromstring(text.encode('utf-8'))
    parents = {c: p for p in root.iter() for c in p}
    for attr in list(root.iter(f'{{{AAPT_NS}}}attr')):
        parent = parents[attr]
        child = list(attr)[0]
        counter[0] += 1
        kind = 'animator' if child.tag in ('objectAnimator', 'set', 'animator', 'propertyValuesHolder') else 'drawable'
        name = f'{base}__inline_{counter[0]}'
        os.makedirs(os.path.join(dst, kind), exist_ok=True)
        ET.ElementTree(child).write(os.path.join(dst, kind, name + '.xml'), encoding='utf-8', xml_declaration=True)
        key = attr.get('name')
        prefix, _, local = key.partition(':')
        parent.set(f'{{{NAMESPACES.get(prefix, ANDROID_NS)}}}{local}' if local else key, f'@{kind}/{name}')
        parent.remove(attr)
    return ET.tostring(root, encoding='unicode')


# ---------------------------------------------------------------- the app's own resources

def strip_data_binding(text, name):
    """A <layout> file becomes its root view, tagged as the committed *BindingImpl classes expect."""
    root = ET.fromstring(text.encode('utf-8'))
    views = [c for c in root if c.tag != 'data']
    view = views[0]
    for k in [k for k, v in view.attrib.items() if v.startswith('@{') or v.startswith('@={')]:
        del view.attrib[k]
    view.set(f'{{{ANDROID_NS}}}tag', f'layout/{name}_0')
    n = 0
    for el in list(view.iter())[1:]:
        bound = [k for k, v in el.attrib.items() if v.startswith('@{') or v.startswith('@={')]
        for k in bound:
            del el.attrib[k]
        if bound:
            n += 1
            el.set(f'{{{ANDROID_NS}}}tag', f'binding_{n}')
    return ET.tostring(view, encoding='unicode')


def copy_app_res(src, dst):
    if not os.path.isdir(src):
        return
    for d in os.listdir(src):
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            out = os.path.join(dst, d, f)
            if d.startswith('layout') and f.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                if re.search(r'<layout[\s>]', text):
                    text = strip_data_binding(text, f[:-4])
                with open(out, 'w', encoding='utf-8') as fh:
                    fh.write(text)
            else:
                shutil.copy(path, out)


VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
               'integer': 'integer', 'string-array': 'array', 'integer-array': 'array', 'array': 'array',
               'plurals': 'plurals', 'attr': 'attr', 'fraction': 'fraction'}


def defined_resources(res_dirs):
    """(type, name) of every resource that the given res folders define."""
    found = set()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            kind = d.split('-')[0]
            for f in os.listdir(os.path.join(res, d)):
                path = os.path.join(res, d, f)
                if kind != 'values':
                    found.add((kind, f.split('.')[0]))
                    for ident in re.findall(r'@\+id/([A-Za-z0-9_]+)', open(path, encoding='utf-8', errors='replace').read()) if f.endswith('.xml') else []:
                        found.add(('id', ident))
                    continue
                try:
                    root = ET.parse(path).getroot()
                except ET.ParseError:
                    continue
                for el in root:
                    t = el.get('type') if el.tag == 'item' else VALUE_TYPES.get(el.tag)
                    if t and el.get('name'):
                        found.add((t, el.get('name').replace('.', '_')))
    return found


def committed_values():
    """(type, name) -> value of the committed R.java; its ViewIds are ids, its attrs are left to aapt."""
    values = {}
    kind = None
    for line in open(COMMITTED_R, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = 'id' if m.group(1) == 'ViewIds' else m.group(1)
            continue
        m = re.match(r'\s*public static int (\w+)=(0x[0-9a-f]+);', line)
        if m and kind != 'attr':
            values[(kind, m.group(1))] = int(m.group(2), 16)
    return values


def write_generated_values(gen_res, committed, defined, all_plus_ids):
    values = os.path.join(gen_res, 'values')
    os.makedirs(values, exist_ok=True)
    ids = sorted({n for t, n in committed if t == 'id'} | all_plus_ids)
    with open(os.path.join(values, 'generated_ids.xml'), 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        fh.writelines(f'  <item type="id" name="{n}"/>\n' for n in ids)
        fh.write('  <attr name="android_lStar" format="float"/>\n')  # stands for android:lStar (API 31) in core's styleable
        fh.write('</resources>\n')
    with open(os.path.join(values, 'public.xml'), 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (t, n), v in sorted(committed.items(), key=lambda kv: kv[1]):
            if t == 'id' or (t, n) in defined:
                fh.write(f'  <public type="{t}" name="{n}" id="0x{v:08x}"/>\n')
        fh.write('</resources>\n')


# ---------------------------------------------------------------- R classes

def read_symbols(path):
    rows = []
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            rows.append(parts)
    return rows


def write_r(package, rows, gen_dir):
    by_type = {}
    for jtype, rtype, name, value in rows:
        by_type.setdefault(rtype, []).append((jtype, name, value))
    out = [f'package {package};\n\npublic final class R {{\n  private R() {{}}\n']
    for rtype in sorted(by_type):
        out.append(f'  public static final class {rtype} {{\n')
        for jtype, name, value in by_type[rtype]:
            value = value.replace('{', '{ ').strip() if jtype == 'int[]' else value
            out.append(f'    public static final {jtype} {name} = {value};\n')
        out.append('  }\n')
    out.append('}\n')
    path = os.path.join(gen_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write(''.join(out))
    return path


def aar_package(manifest_text):
    m = re.search(r'package="([^"]+)"', manifest_text)
    return m.group(1) if m else None


def add_work_in_progress(build, include, wip_dir):
    """For a developer's own build only: -Dwip.include=REGEX also builds the kept-out files of src/main/java whose
    path matches, -Dwip.dir=DIR adds the sources of DIR (new classes not yet moved into the tree)."""
    src = os.path.join(ROOT, 'src/main/java')
    if include:
        pattern = re.compile(include)
        for dirpath, _, files in os.walk(src):
            for f in files:
                rel = os.path.relpath(os.path.join(dirpath, f), src)
                if pattern.search(rel) and rel != 'com/peldania/android/R.java':
                    os.makedirs(os.path.join(build, 'src', os.path.dirname(rel)), exist_ok=True)
                    shutil.copy(os.path.join(src, rel), os.path.join(build, 'src', rel))
    if wip_dir and os.path.isdir(wip_dir):
        shutil.copytree(wip_dir, os.path.join(build, 'src'), dirs_exist_ok=True)


def main():
    build = os.path.abspath(sys.argv[1])
    options = dict(a.split('=', 1) for a in sys.argv[2:])
    add_work_in_progress(build, options.get('include', ''), options.get('dir', ''))
    classes = os.path.join(build, 'classes')
    test_classes = os.path.join(build, 'test-classes')
    main_aars = aars(os.path.join(build, 'aars/main'))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in aars(os.path.join(build, 'aars/test')) if os.path.basename(a) not in main_names]
    work = os.path.join(build, 'android')
    os.makedirs(work, exist_ok=True)

    stamp = os.path.join(work, 'classes.stamp')
    key = digest(main_aars + test_aars) + classes
    if not (os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(os.path.join(classes, 'androidx'))):
        log(f'unpacking {len(main_aars)} AARs, {len(test_aars)} test AARs')
        unpack_classes(main_aars, classes)
        unpack_classes(test_aars, test_classes)
        open(stamp, 'w').write(key)
        with open(os.path.join(work, 'library-classes.txt'), 'w') as fh:
            fh.write('\n'.join(class_files(classes)) + '\n')
    # the project's classes are compiled anew each time: none of an earlier build may stand in for a kept-out file
    keep = set(open(os.path.join(work, 'library-classes.txt')).read().split('\n'))
    for rel in class_files(classes):
        if rel not in keep and not re.match(r'(com/peldania/android|com/lorvilia/mobikul|com/valdano/intent/sdk)/R(\$\w+)?\.class$', rel) \
                and not (os.path.basename(rel) == 'R.class' or os.path.basename(rel).startswith('R$')):
            os.remove(os.path.join(classes, rel))

    src_res = os.path.join(ROOT, 'src/main/res')
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    assets = os.path.join(ROOT, 'src/main/assets')
    res_stamp = os.path.join(work, 'res.stamp')
    key = digest(main_aars + [src_res, manifest, assets, COMMITTED_R, os.path.abspath(__file__)])
    if os.path.exists(res_stamp) and open(res_stamp).read() == key and os.path.exists(os.path.join(classes, 'com/peldania/android/R.class')):
        log('resources up to date')
    else:
        build_resources(build, work, main_aars, src_res, manifest, assets, classes)
        open(res_stamp, 'w').write(key)
    config_dir = os.path.join(test_classes, 'com/android/tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as fh:
        fh.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={os.path.join(build, "resources.apk")}\n'
                 f'android_custom_package={APP_PACKAGE}\n')


def build_resources(build, work, main_aars, src_res, manifest, assets, classes):
    libres = os.path.join(work, 'libres')
    shutil.rmtree(libres, ignore_errors=True)
    lib_dirs, lib_symbols, raws = [], [], []
    counter = [0]
    for aar in main_aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            package = aar_package(z.read('AndroidManifest.xml').decode('utf-8', 'replace')) if 'AndroidManifest.xml' in names else None
            if 'R.txt' in names and package:
                lib_symbols.append((package, z.read('R.txt').decode('utf-8')))
            if not any(n.startswith('res/') and not n.endswith('/') for n in names):
                continue
            raw = os.path.join(work, 'raw', name)
            shutil.rmtree(raw, ignore_errors=True)
            for n in names:
                if n.startswith('res/') and not n.endswith('/'):
                    z.extract(n, raw)
        if not OLD_SUPPORT.match(name):  # their attrs clash with androidx's; nothing here shows their resources
            raws.append((raw, name))
    macros = {}
    for raw, name in raws:
        collect_macros(os.path.join(raw, 'res'), macros)
    for raw, name in raws:
        fixed = os.path.join(libres, name)
        fix_library_res(os.path.join(raw, 'res'), fixed, counter, macros)
        lib_dirs.append(fixed)
    app_res = os.path.join(work, 'appres')
    shutil.rmtree(app_res, ignore_errors=True)
    os.makedirs(app_res)
    copy_app_res(src_res, app_res)
    gen_res = os.path.join(work, 'genres')
    shutil.rmtree(gen_res, ignore_errors=True)
    committed = committed_values()
    defined = defined_resources([app_res])
    plus_ids = {n for t, n in defined_resources([app_res] + lib_dirs) if t == 'id'}
    write_generated_values(gen_res, committed, defined, plus_ids)

    gen = os.path.join(work, 'r-src')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-S', app_res, '-S', gen_res]
    for d in lib_dirs:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '-F', os.path.join(build, 'resources.apk'), '--output-text-symbols', work]
    log(f'aapt with {len(lib_dirs)} library res folders')
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')

    table = read_symbols(os.path.join(work, 'R.txt'))
    linked = {(t, n): int(v, 16) for j, t, n, v in table if j == 'int' and t != 'styleable'}
    wrong = [f'{t}/{n}: 0x{v:08x} became 0x{linked.get((t, n), 0):08x}' for (t, n), v in committed.items()
             if (t, n) in linked and linked[(t, n)] != v]
    if wrong:
        sys.exit('values of the committed R.java not kept:\n  ' + '\n  '.join(wrong))
    missing = sorted(f'{t}/{n}' for (t, n) in committed if (t, n) not in linked)
    if missing:
        log(f'{len(missing)} resources of the committed R.java are not in res yet')
        with open(os.path.join(work, 'missing-resources.txt'), 'w') as fh:
            fh.write('\n'.join(missing) + '\n')

    # R classes: aapt's for the app and the packages that import it, the library ones from their R.txt names
    sources = []
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    sources.append(app_r)
    app_text = open(app_r, encoding='utf-8').read()
    for package in EXTRA_APP_PACKAGES:
        path = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w', encoding='utf-8') as fh:
            fh.write(app_text.replace(f'package {APP_PACKAGE};', f'package {package};', 1))
        sources.append(path)
    index = {(t, n): (j, t, n, v) for j, t, n, v in table}
    done = {APP_PACKAGE, *EXTRA_APP_PACKAGES}
    for package, text in lib_symbols:
        if package in done:
            continue
        done.add(package)
        rows = []
        for line in text.splitlines():
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in index:
                rows.append(index[(parts[1], parts[2])])
        if rows:
            sources.append(write_r(package, rows, gen))
    log(f'compiling {len(sources)} R classes')
    listing = os.path.join(work, 'r-sources.txt')
    with open(listing, 'w') as fh:
        fh.write('\n'.join(sources) + '\n')
    result = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-cp', ANDROID_ALL, '-d', classes, '@' + listing],
                            capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('javac of the R classes failed')


if __name__ == '__main__':
    main()
