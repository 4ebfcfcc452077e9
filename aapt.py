#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

Unpacks every AAR in target/aars onto the classpath (target/classes), compiles the app's resources and
the AARs' with Debian's aapt into target/resources.ap_ and the app's R, writes an R for each library
package with the symbols of its own R.txt, and points Robolectric at the result.
"""
import glob, os, re, shutil, subprocess, zipfile

base = os.path.dirname(os.path.abspath(__file__))
target = os.path.join(base, 'target')
unpacked, gen, classes = (os.path.join(target, d) for d in ('aar', 'generated-sources/r', 'classes'))
shutil.rmtree(unpacked, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
os.makedirs(classes, exist_ok=True)

libraries = []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    out = os.path.join(unpacked, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])
    # The AARs are written for aapt2: three of its forms are rewritten for aapt.
    for xml in glob.glob(os.path.join(out, 'res', '*', '*.xml')):
        with open(xml, encoding='utf-8') as f:
            text = f.read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s*format="[^"]*"', '', m.group(0)), text)
        text = text.replace('"@id/', '"@+id/')
        with open(xml, 'w', encoding='utf-8') as f:
            f.write(text)
    libraries.append(out)

manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-S', os.path.join(base, 'src', 'main', 'res')]
command += [a for lib in libraries if os.path.isdir(os.path.join(lib, 'res')) for a in ('-S', os.path.join(lib, 'res'))]
command += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen,
            '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', target]
subprocess.run(command, check=True)

# Library code reads its own <package>.R: one per package, holding its R.txt symbols with the app's values.
app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
values = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, type_, name, value = line.rstrip('\n').split(' ', 3)
    values[type_, name] = (kind, value)
packages = {}
for lib in libraries:
    symbols = os.path.join(lib, 'R.txt')
    if os.path.exists(symbols):
        package = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
        if package != app_package:
            packages.setdefault(package, set()).update(tuple(l.split(' ', 3)[1:3]) for l in open(symbols) if l.strip())
for package, symbols in packages.items():
    lines = ['package %s;' % package, 'public final class R {']
    for type_ in sorted({t for t, _ in symbols}):
        lines.append('  public static final class %s {' % type_)
        for t, name in sorted(symbols):
            if t == type_ and (t, name) in values:
                kind, value = values[t, name]
                lines.append('    public static %s %s = %s;' % (kind, name, value))
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')

# Robolectric's binary resource mode reads these three keys from the classpath.
config = os.path.join(classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
            % (os.path.join(target, 'resources.ap_'), manifest, app_package))
