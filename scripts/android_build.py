"""Build step the Android Gradle plugin would do: puts the AARs' classes on the class path and links
their resources with the app's through Debian's aapt (v1), writing R.java for the app and each AAR.

Usage: android_build.py <target dir> <framework-res.apk>"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)


def extract_jar(data):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if not name.endswith('/') and name != 'META-INF/MANIFEST.MF':
                jar.extract(name, classes)


def fix_values(text):
    # aapt v1 does not know these forms of newer AARs
    text = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id name=("[^"]+")>\s*</id>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name=("[^"]+")>([^<]*%)</dimen>', r'<item name=\1 type="dimen" format="fraction">\2</item>', text)
    return text


packages = []
res_dirs = []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    res_out = os.path.join(target, 'aar-res', name)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
            extract_jar(z.open(jar))
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res:
            continue
        shutil.rmtree(res_out, ignore_errors=True)
        for n in res:
            path = os.path.join(res_out, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if n.startswith('res/values'):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            with open(path, 'wb') as f:
                f.write(data)
        res_dirs.append(os.path.join(res_out, 'res'))

r_dir = os.path.join(target, 'generated-sources', 'r')
os.makedirs(r_dir, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
       '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'),
       '-S', os.path.join(root, 'src', 'main', 'res')]
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['--extra-packages', ':'.join(sorted(set(packages))), '-I', framework,
        '-J', r_dir, '-F', os.path.join(target, 'resources.ap_')]
sys.exit(subprocess.call(cmd))
