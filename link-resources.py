#!/usr/bin/env python3
"""Run by Maven: links the app's and its AARs' resources with Debian's aapt, keeping R.java's ids,
and puts the AARs' classes and R classes into target/classes."""
import glob, os, re, shutil, struct, subprocess, zipfile

T = 'target'
APP_R = 'src/main/java/com/cydelix/fingerprint/animation/live/wallpaper/R.java'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SWAP = 0x20000  # aapt puts attr at type 0x01; R.java has anim there: link anim at 0x03, then swap


def fix(path, subs):
    text = open(path).read()
    for old, new in subs:
        text = re.sub(old, new, text)
    open(path, 'w').write(text)


res_dirs, packages = [], []
for aar in sorted(glob.glob(T + '/aar/*.aar')):
    out = T + '/aar-unpacked/' + os.path.basename(aar)[:-4]
    shutil.rmtree(out, ignore_errors=True)
    zipfile.ZipFile(aar).extractall(out)
    if os.path.exists(out + '/classes.jar'):
        zipfile.ZipFile(out + '/classes.jar').extractall(T + '/classes')
    if os.path.isdir(out + '/res'):
        res_dirs += ['-S', out + '/res']
        for path in glob.glob(out + '/res/values*/*.xml'):
            fix(path, [(r'<id name=', '<item type="id" name='),
                       (r'<attr (?:format="[^"]*" )?(name="android:\w+")(?: format="[^"]*")?', r'<attr \1')])
        for path in glob.glob(out + '/res/layout*/*.xml'):
            fix(path, [(r'"@id/', '"@+id/')])
    if os.path.exists(out + '/R.txt') and os.path.getsize(out + '/R.txt'):
        packages.append(re.search(r'package="([^"]+)"', open(out + '/AndroidManifest.xml').read()).group(1))

# R.java's ids, held through public.xml
public = ['<resources>']
kind = None
for line in open(APP_R):
    m = re.search(r'class (\w+)', line)
    kind = m.group(1) if m else kind
    m = re.search(r'int (\w+) = (\d+);', line)
    if m:
        name, ident = m.group(1), int(m.group(2))
        if kind == 'style':
            name = name.replace('_', '.')
        if kind == 'anim':
            ident ^= SWAP
        if kind == 'id':
            public.append(f'<item type="id" name="{name}"/>')
        public.append(f'<public type="{kind}" name="{name}" id="0x{ident:08x}"/>')
os.makedirs(T + '/public-res/values', exist_ok=True)
open(T + '/public-res/values/public.xml', 'w').write('\n'.join(public + ['</resources>\n']))

gen, apk = T + '/gen', T + '/app.ap_'
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay',
                '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res', '-S', T + '/public-res', *res_dirs,
                '-I', FRAMEWORK, '-F', apk, '-J', gen, '--extra-packages', ':'.join(packages)], check=True)


def ident(b, at):
    value, = struct.unpack_from('<I', b, at)
    if value >> 16 in (0x7f01, 0x7f03):
        struct.pack_into('<I', b, at, value ^ SWAP)


def res_value(b, at):  # a Res_value: references and theme attributes carry an id
    if b[at + 3] in (1, 2):
        ident(b, at + 4)


def chunks(b, at, end):
    while at < end:
        kind, header, size = struct.unpack_from('<HHI', b, at)
        yield at, kind, header, size
        at += size


def swap_arsc(b):
    for p, kind, header, size in chunks(b, 12, len(b)):
        if kind != 0x200:
            continue
        type_strings = p + struct.unpack_from('<I', b, p + 268)[0]
        offsets = type_strings + struct.unpack_from('<H', b, type_strings + 2)[0]
        b[offsets:offsets + 4], b[offsets + 8:offsets + 12] = b[offsets + 8:offsets + 12], b[offsets:offsets + 4]
        for c, ckind, cheader, csize in chunks(b, p + header, p + size):
            if ckind not in (0x201, 0x202):
                continue
            if b[c + 8] in (1, 3):
                b[c + 8] ^= SWAP >> 16
            if ckind == 0x202:
                continue
            count, start = struct.unpack_from('<II', b, c + 12)
            for i in range(count):
                off, = struct.unpack_from('<I', b, c + cheader + 4 * i)
                if off == 0xFFFFFFFF:
                    continue
                e = c + start + off
                esize, flags = struct.unpack_from('<HH', b, e)
                if not flags & 1:
                    res_value(b, e + esize)
                    continue
                ident(b, e + 8)
                for m in range(e + esize, e + esize + 12 * struct.unpack_from('<I', b, e + 12)[0], 12):
                    ident(b, m)
                    res_value(b, m + 4)


def swap_xml(b):
    for c, kind, header, size in chunks(b, 8, len(b)):
        if kind == 0x180:
            for at in range(c + header, c + size, 4):
                ident(b, at)
        elif kind == 0x102:
            start, width, count = struct.unpack_from('<HHH', b, c + header + 8)
            for a in range(count):
                res_value(b, c + header + start + a * width + 12)


with zipfile.ZipFile(apk) as old, zipfile.ZipFile(apk + '.tmp', 'w') as new:
    for info in old.infolist():
        data = bytearray(old.read(info))
        if info.filename == 'resources.arsc':
            swap_arsc(data)
        elif data[:2] == b'\x03\x00':
            swap_xml(data)
        new.writestr(info, bytes(data))
os.replace(apk + '.tmp', apk)

# The app's R is R.java; the libraries' R classes are compiled with their ids swapped alike.
os.remove(gen + '/' + APP_R.split('/java/')[1])
library_r = glob.glob(gen + '/**/R.java', recursive=True)
for path in library_r:
    fix(path, [(r'0x7f0[13][0-9a-f]{4}', lambda m: f'0x{int(m.group(), 16) ^ SWAP:08x}')])
subprocess.run(['javac', '-nowarn', '-d', T + '/classes', *library_r], check=True)
