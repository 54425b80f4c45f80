#!/usr/bin/env python3
"""Build preparation, run by Maven in generate-sources (see pom.xml):
1. unpacks the AARs that Maven copied to target/aars: classes.jar onto the class path
   (target/classes), res/ and the package name for aapt;
2. copies src/main/java and stubs/ into target/src, leaving out what build/excluded.txt lists;
3. runs aapt: R.java for jp.telrelia.app, app and every AAR package, and the resource APK;
4. writes com/android/tools/test_config.properties, which Robolectric reads.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target, aapt, framework = sys.argv[1], sys.argv[2], sys.argv[3]
aars = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar")
classes = os.path.join(target, "classes")

# 1. AARs (target/classes starts empty each build, so no class of a file now left out stays behind)
shutil.rmtree(classes, ignore_errors=True)
res_dirs, packages = [], []
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    if not name.endswith(".aar"):
        continue
    aar = os.path.join(aars, name)
    out = os.path.join(unpacked, name[:-4])
    stamp = os.path.join(out, ".stamp")
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        # this aapt knows <item type="id"> but not the newer <id> tag
        for d, _, files in os.walk(os.path.join(out, "res")):
            for f in files:
                if os.path.basename(d).startswith("values") and f.endswith(".xml"):
                    path = os.path.join(d, f)
                    text = open(path, encoding="utf-8").read()
                    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    if fixed != text:
                        open(path, "w", encoding="utf-8").write(fixed)
        open(stamp, "w").close()
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist()
                                        if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
    m = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read())
    rtxt = os.path.join(out, "R.txt")
    if m and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        packages.append(m.group(1))

# 2. sources
excluded = set()
for line in open(os.path.join(root, "build", "excluded.txt"), encoding="utf-8"):
    line = line.split("#", 1)[0].strip()
    if line:
        excluded.add(line.rstrip("/"))

def left_out(rel):
    parts = rel.split("/")
    return any("/".join(parts[:i]) in excluded for i in range(1, len(parts) + 1))

src = os.path.join(target, "src")
shutil.rmtree(src, ignore_errors=True)
for base in ("src/main/java", "stubs"):
    top = os.path.join(root, base)
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            rel = os.path.relpath(os.path.join(d, f), top).replace(os.sep, "/")
            if base == "src/main/java" and left_out(rel):
                continue
            dest = os.path.join(src, base.split("/")[0], rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(d, f), dest)

# 3. aapt
gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
cmd = [aapt, "package", "-f", "-m", "-J", gen, "-M", manifest, "-I", framework,
       "-S", os.path.join(root, "src/main/res"), "--auto-add-overlay",
       "-F", os.path.join(target, "resources.ap_"),
       "--extra-packages", ":".join(["app"] + [p for p in packages if p != "jp.telrelia.app"])]
for r in res_dirs:
    cmd += ["-S", r]
# the app's assets and the AARs' (ThreeTenABP's time-zone data among them), merged as Android's build does
assets = os.path.join(target, "assets")
shutil.rmtree(assets, ignore_errors=True)
for a in [os.path.join(unpacked, n, "assets") for n in sorted(os.listdir(unpacked))] + [os.path.join(root, "src/main/assets")]:
    if os.path.isdir(a):
        shutil.copytree(a, assets, dirs_exist_ok=True)
if os.path.isdir(assets):
    cmd += ["-A", assets]
subprocess.run(cmd, check=True)

# 4. Robolectric's test config
conf = os.path.join(target, "test-config", "com", "android", "tools")
os.makedirs(conf, exist_ok=True)
with open(os.path.join(conf, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_custom_package=jp.telrelia.app\n")
