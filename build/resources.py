#!/usr/bin/env python3
"""Maven's generate-sources step (see pom.xml): puts the AARs that maven-dependency-plugin copied to
target/aar/{main,test} on the class paths, merges their res/ and makes the resource table with
Debian's aapt. The ids in the committed R.java files are kept by <public> pins."""
import glob, os, re, shutil, subprocess, zipfile

TARGET = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMMITTED_R = {"com.example.inductionprogram", "androidx.recyclerview", "androidx.navigation.common"}
RES = os.path.join(TARGET, "aar-res")
PINS = os.path.join(TARGET, "pins")
GENERATED = os.path.join(TARGET, "generated-sources", "r")


def unpack(aar, classes):
    """Unzips the AAR's jars into classes; returns its folder."""
    folder = os.path.join(TARGET, "aar", "x", os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(folder)
    for jar in [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)
    return folder


def copy_res(folder):
    """Copies the AAR's res/ into RES, values files prefixed with the AAR's name, in aapt v1's dialect."""
    name = os.path.basename(folder)
    for src in glob.glob(os.path.join(folder, "res", "*", "*")):
        kind = os.path.basename(os.path.dirname(src))
        dest = os.path.join(RES, kind, (name + "-" if kind.startswith("values") else "") + os.path.basename(src))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        if kind.startswith("values"):
            with open(src, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r"<id name=", '<item type="id" name=', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
            with open(dest, "w", encoding="utf-8") as f:
                f.write(text)
        else:
            shutil.copy(src, dest)


def read_r(path):
    """(type, name) -> id of every int field of an R.java."""
    ids, kind = {}, None
    with open(path, encoding="utf-8") as f:
        for line in f:
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.search(r"public static (?:final )?int (\w+) ?= ?(0x[0-9a-fA-F]+|\d+);", line)
            if m and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def aapt(*options):
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
                    "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res", "-S", RES,
                    *options], check=True)


def main():
    shutil.rmtree(RES, ignore_errors=True)
    main_aars = glob.glob(os.path.join(TARGET, "aar", "main", "*.aar"))
    names = {os.path.basename(a) for a in main_aars}
    packages = set()
    for aar in main_aars:
        folder = unpack(aar, os.path.join(TARGET, "classes"))
        copy_res(folder)
        r_txt = os.path.join(folder, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.add(re.search(r'package="([^"]+)"', f.read()).group(1))
    for aar in glob.glob(os.path.join(TARGET, "aar", "test", "*.aar")):
        if os.path.basename(aar) not in names:
            unpack(aar, os.path.join(TARGET, "test-classes"))
    packages -= COMMITTED_R

    # A first table tells which resources are defined; those that a committed R.java names get its id.
    probe = os.path.join(TARGET, "aapt-probe.ap_")
    aapt("-F", probe)
    dump = subprocess.run(["aapt", "dump", "resources", probe], check=True, capture_output=True, text=True).stdout
    # R field name -> resource name ("Theme.X" is R.style.Theme_X)
    defined = {(kind, name.replace(".", "_")): name
               for kind, name in re.findall(r"spec resource 0x\w+ [\w.]+:(\w+)/([\w.]+):", dump)}
    committed = {}
    for package in COMMITTED_R:
        committed.update(read_r(os.path.join("src", "main", "java", *package.split("."), "R.java")))
    pins = {(kind, defined[(kind, name)]): value for (kind, name), value in committed.items() if (kind, name) in defined}
    # aapt v1 needs attr to keep type 0x01 or 0x01 left empty, so every defined type gets a pinned type id.
    used = {(value >> 16) & 0xff for value in committed.values()} | {1}
    free = (t for t in range(2, 0x100) if t not in used)
    for kind in sorted({k for k, _ in defined} - {k for k, _ in pins}):
        name = min(n for (k, _), n in defined.items() if k == kind)
        pins[(kind, name)] = 0x7f000000 | next(free) << 16
    os.makedirs(os.path.join(PINS, "values"), exist_ok=True)
    with open(os.path.join(PINS, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for (kind, name), value in sorted(pins.items()):
            f.write('<public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
        f.write("</resources>\n")

    shutil.rmtree(GENERATED, ignore_errors=True)
    os.makedirs(GENERATED)
    aapt("-S", PINS, "-F", os.path.join(TARGET, "resources.ap_"), "-J", GENERATED,
         "--extra-packages", ":".join(sorted(packages)))
    # The committed R.java files are compiled instead of aapt's.
    os.remove(os.path.join(GENERATED, "com", "example", "inductionprogram", "R.java"))


if __name__ == "__main__":
    main()
