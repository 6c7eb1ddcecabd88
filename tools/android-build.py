#!/usr/bin/env python3
"""Android part of the Maven build (there is no Android Gradle plugin here).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars/{main,test}: its classes go
   into target/classes (test AARs into target/test-classes), its res/ is copied and patched so that
   Debian's AAPT1 accepts it.
2. Runs aapt over src/main/res (first, so the app's resources win), src/main/assets and the AARs'
   res, giving target/android/resources.ap_ for Robolectric and the symbol table R.txt.
3. Writes R.java: for the app package and the packages whose R the app's code imports (all symbols),
   and for each AAR's package (the symbols of its own R.txt, with the values of the final table).

usage: android-build.py FRAMEWORK_RES_APK
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.mellavel.acremote'
# Packages of the maker's modules whose R the app's code imports; they share the app's table.
EXTRA_PACKAGES = ['com.welsalia.base', 'com.welsalia.common', 'com.welsalia.topon', 'com.welsalia.frame',
                  'com.rainy.dialog']
LSTAR = 16844359  # android.R.attr.lStar, newer than the framework-res.apk that aapt links against


def unpack(kind, classes_dir):
    src = os.path.join(TARGET, 'aars', kind)
    libs = []
    if not os.path.isdir(src):
        return libs
    os.makedirs(classes_dir, exist_ok=True)
    for name in sorted(os.listdir(src)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(TARGET, 'aars', 'unpacked', name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(src, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            libdir = os.path.join(out, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            # .kotlin_module files let Kotlin find the top-level functions
                            if (entry.endswith('.class') and not entry.startswith('META-INF/versions/')
                                    or entry.endswith('.kotlin_module')):
                                z.extract(entry, classes_dir)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((name[:-4], out, package))
    return libs


def patch_res(src, dst):
    """Copies an AAR's res/ and rewrites what AAPT1 rejects."""
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    macros = {}
    for folder in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(-|$)', folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(dst, folder, f))
                continue
            text = open(path, encoding='utf-8').read()
            if folder.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<attr\s+format="[^"]+"\s+(name="android:[^"]+")', r'<attr \1', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r'\1', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
            text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'\s*app:lStar="[^"]*"', '', text)
            open(os.path.join(dst, folder, f), 'w', encoding='utf-8').write(text)
    if macros:
        for folder in os.listdir(dst):
            for f in os.listdir(os.path.join(dst, folder)):
                if f.endswith('.xml'):
                    path = os.path.join(dst, folder, f)
                    text = open(path, encoding='utf-8').read()
                    new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], text)
                    if new != text:
                        open(path, 'w', encoding='utf-8').write(new)


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    symbols = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return symbols


def put_back_lstar(values):
    """android:lStar was dropped from ColorStateListItem for AAPT1; put it back in the styleable, so
    that appcompat reads it at run time, as the real build does."""
    key = ('styleable', 'ColorStateListItem')
    if key not in values:
        return
    attrs = [int(a, 16) for a in re.findall(r'0x[0-9a-fA-F]+', values[key])]
    at = sum(1 for a in attrs if a < LSTAR)
    for (rtype, name), value in list(values.items()):
        if rtype == 'styleable' and name.startswith('ColorStateListItem_') and int(value) >= at:
            values[(rtype, name)] = str(int(value) + 1)
    attrs.insert(at, LSTAR)
    values[key] = '{ ' + ', '.join('0x%08x' % a for a in attrs) + ' }'
    values[('styleable', 'ColorStateListItem_android_lStar')] = str(at)


def write_r(package, symbols, values, out_root):
    by_type = {}
    for kind, rtype, name, _ in symbols:
        by_type.setdefault(rtype, []).append((kind, name))
    lines = ['/* Generated by tools/android-build.py from the aapt symbol table. */',
             'package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        seen = set()
        for kind, name in by_type[rtype]:
            if name in seen:
                continue
            seen.add(name)
            value = values.get((rtype, name))
            if value is None:
                value = '{ }' if kind == 'int[]' else '0'
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(out_root, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    framework = sys.argv[1]
    main_libs = unpack('main', os.path.join(TARGET, 'classes'))
    unpack('test', os.path.join(TARGET, 'test-classes'))
    res_dirs = [os.path.join(ROOT, 'src', 'main', 'res')]
    for name, out, package in main_libs:
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            patched = os.path.join(TARGET, 'aars', 'res', name)
            patch_res(res, patched)
            res_dirs.append(patched)
    android = os.path.join(TARGET, 'android')
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    for d in (android, gen):
        if os.path.isdir(d):
            shutil.rmtree(d)
        os.makedirs(d)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', framework,
           '-J', android, '--output-text-symbols', android, '-F', os.path.join(android, 'resources.ap_')]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    symbols = read_symbols(os.path.join(android, 'R.txt'))
    values = {(rtype, name): value for _, rtype, name, value in symbols}
    put_back_lstar(values)
    for package in [APP_PACKAGE] + EXTRA_PACKAGES:
        write_r(package, symbols, values, gen)
    done = {APP_PACKAGE}
    for name, out, package in main_libs:
        rtxt = os.path.join(out, 'R.txt')
        if package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        write_r(package, read_symbols(rtxt), values, gen)


if __name__ == '__main__':
    main()
