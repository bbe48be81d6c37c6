#!/usr/bin/env python3
"""Unpacks the libraries' AARs, merges their classes, and links the resources with Debian's aapt.

Maven copies the AARs into target/aar (see pom.xml); this script then writes
  target/android-libs.jar, target/android-test-libs.jar  every AAR's classes.jar, merged
  target/res/<aar>/                                      each AAR's res, rewritten for aapt 1 (API 29)
  target/r-gen/                                          R.java of the app and of each library package
  target/app.ap_                                         the resource package Robolectric loads
  target/test-config/com/android/tools/test_config.properties
"""
import os, re, shutil, subprocess, sys, zipfile

here = os.path.dirname(os.path.abspath(__file__))
root = os.path.dirname(here)
target = os.path.join(here, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.raltavik.xyt"
# R classes the first commit holds with their own numeric ids: aapt must not write them again.
COMMITTED_R = {"androidx.cardview", "androidx.lifecycle.service"}
TEST_ONLY = {"monitor", "espresso-idling-resource"}
# aapt 1 keeps the first of duplicate resources: dependents before their dependencies.
RES_ORDER = ["material", "banner", "refresh-header-classics", "refresh-footer-classics", "refresh-drawable-paint",
             "refresh-layout-kernel", "immersionbar", "glide", "viewpager2", "constraintlayout", "appcompat",
             "appcompat-resources", "fragment", "activity", "recyclerview", "coordinatorlayout", "drawerlayout",
             "transition", "cardview", "vectordrawable-animated", "vectordrawable", "core"]


def strip_comments(text):
    return re.sub(r"<!--.*?-->", "", text, flags=re.S)


def rewrite_values(text):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    for name in re.findall(r"<dimen\s+name=\"([^\"]+)\"\s*>[^<]*%</dimen>", text):
        text = text.replace(f"@dimen/{name}<", f"@fraction/{name}<")
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>", r'<item type="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), flags=re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                a = re.sub(r'\s+format="[^"]*"', "", a)
            out.append(a)
        return m.group(1) + "\n".join(out) + "</declare-styleable>"
    return re.sub(r"(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)


def copy_res(src, dst):
    for folder in os.listdir(src):
        if re.search(r"-v(\d+)", folder) and int(re.search(r"-v(\d+)", folder).group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            with open(s, encoding="utf-8") as f:
                text = strip_comments(f.read())
            if folder.startswith("values"):
                text = rewrite_values(text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            with open(d, "w", encoding="utf-8") as f:
                f.write(text)


def merge(jars, out):
    seen = set()
    with zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as z:
        for jar in jars:
            with zipfile.ZipFile(jar) as j:
                for e in j.infolist():
                    if e.filename not in seen and not e.filename.endswith("/") and e.filename != "META-INF/MANIFEST.MF":
                        seen.add(e.filename)
                        z.writestr(e.filename, j.read(e))


def main():
    aars = sorted(f[:-4] for f in os.listdir(os.path.join(target, "aar")) if f.endswith(".aar"))
    main_jars, test_jars, packages, res_dirs = [], [], [], {}
    for name in aars:
        x = os.path.join(target, "aar-x", name)
        shutil.rmtree(x, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(target, "aar", name + ".aar")) as z:
            z.extractall(x)
        if os.path.exists(os.path.join(x, "classes.jar")):
            (test_jars if name in TEST_ONLY else main_jars).append(os.path.join(x, "classes.jar"))
        libs = os.path.join(x, "libs")
        if os.path.isdir(libs):
            main_jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        with open(os.path.join(x, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if name not in TEST_ONLY and package not in COMMITTED_R and package != APP_PACKAGE:
            packages.append(package)
        if os.path.isdir(os.path.join(x, "res")) and name not in TEST_ONLY:
            res_dirs[name] = os.path.join(target, "res", name)
            shutil.rmtree(res_dirs[name], ignore_errors=True)
            copy_res(os.path.join(x, "res"), res_dirs[name])
    merge(main_jars, os.path.join(target, "android-libs.jar"))
    merge(test_jars, os.path.join(target, "android-test-libs.jar"))

    ordered = [n for n in RES_ORDER if n in res_dirs] + sorted(n for n in res_dirs if n not in RES_ORDER)
    gen = os.path.join(target, "r-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-S", os.path.join(root, "src", "main", "res")]
    for n in ordered:
        cmd += ["-S", res_dirs[n]]
    cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", gen, "-F", os.path.join(target, "app.ap_")]
    subprocess.run(cmd, check=True)

    config = os.path.join(target, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    assets = os.path.join(root, "src", "main", "assets")
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(target, 'app.ap_')}\n"
                f"android_merged_manifest={manifest}\n"
                f"android_merged_assets={assets}\n"
                f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    sys.exit(main())
