#!/usr/bin/env python3
"""Runs before mvn: puts the locked Android libraries, the resources and the built sources in place.

1. Copies every artifact of tools/deps-main.lock and tools/deps-test.lock from Maven Central
   (through Maven), unzips each AAR and merges its classes.jar and libs/*.jar, and every plain
   jar, into one jar a lock: .deps/main-classpath.jar and .deps/test-classpath.jar.
2. Builds src/main/res with the AARs' resources through Debian's aapt: the resource apk that
   Robolectric loads, and ir.myter.bit24.R with an R class for each library package.
3. Lays the built sources out in .deps/src-main: every file of src/main/java that
   out-of-build.txt does not list (a link a file).
4. Writes com/android/tools/test_config.properties, which tells Robolectric where all that is.
Everything goes to .deps/, outside target/, so `mvn clean` keeps it. Steps 1 and 2 run again only
when their inputs change.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DEPS = os.path.join(ROOT, ".deps")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SOURCES = os.path.join(ROOT, "src", "main", "java")
APP_PACKAGE = "ir.myter.bit24"
SEPARATE = "kotlinx-serialization-core-jvm"


def digest(*paths):
    h = hashlib.sha256()
    for path in paths:
        if os.path.isdir(path):
            for base, dirs, files in sorted(os.walk(path)):
                dirs.sort()
                for name in sorted(files):
                    full = os.path.join(base, name)
                    h.update(full.encode())
                    with open(full, "rb") as f:
                        h.update(f.read())
        elif os.path.exists(path):
            h.update(path.encode())
            with open(path, "rb") as f:
                h.update(f.read())
    return h.hexdigest()


def up_to_date(name, key):
    stamp = os.path.join(DEPS, name + ".stamp")
    return os.path.exists(stamp) and open(stamp).read() == key


def mark(name, key):
    with open(os.path.join(DEPS, name + ".stamp"), "w") as f:
        f.write(key)


def read_lock(name):
    with open(os.path.join(ROOT, "tools", name)) as f:
        return [l.split("#")[0].strip() + (" nopom" if "# no pom" in l else "")
                for l in f if l.strip() and not l.startswith("#")]


def copy_artifacts(lock, out):
    """Copies the artifacts of a lock, without their dependencies, into out."""
    items, single = [], []
    for coord in read_lock(lock):
        if coord.endswith(" nopom"):  # its POM can't be read: fetched alone, without it
            single.append(coord.split()[0])
            continue
        g, a, v, ext, *cls = coord.split(":")
        items.append("<artifactItem><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
                     "<type>%s</type>%s</artifactItem>"
                     % (g, a, v, ext, "<classifier>%s</classifier>" % cls[0] if cls else ""))
    pom = os.path.join(DEPS, "copy-" + lock + ".pom.xml")
    with open(pom, "w") as f:
        f.write("""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local</groupId><artifactId>deps</artifactId><version>1</version><packaging>pom</packaging>
<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId>
<version>3.8.1</version><executions><execution><id>copy</id><phase>validate</phase><goals><goal>copy</goal></goals>
<configuration><outputDirectory>%s</outputDirectory><overWriteReleases>true</overWriteReleases>
<artifactItems>%s</artifactItems></configuration></execution></executions></plugin></plugins></build></project>
""" % (out, "\n".join(items)))
    shutil.rmtree(out, ignore_errors=True)
    subprocess.run(["mvn", "-q", "-B", "-f", pom, "validate"], check=True)
    for coord in single:
        g, a, v, ext = coord.split(":")[:4]
        subprocess.run(["mvn", "-q", "-B", "dependency:get", "-Dtransitive=false",
                        "-Dartifact=" + coord], check=True, cwd=DEPS)
        shutil.copy(os.path.join(os.path.expanduser("~/.m2/repository"), *g.split("."), a, v,
                                 "%s-%s.%s" % (a, v, ext)), out)


def merge_jars(lib, target, aar_out):
    """Merges the classes of every jar and AAR in lib into target; unpacks each AAR's res."""
    seen, services = set(), {}
    with zipfile.ZipFile(target + ".tmp", "w", zipfile.ZIP_DEFLATED) as out:
        def add(jar_bytes_or_path):
            with zipfile.ZipFile(jar_bytes_or_path) as z:
                names = z.namelist()
                if not any(n.endswith(".class") for n in names):
                    return
                for n in names:
                    if n.endswith("/") or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|EC)$", n):
                        continue
                    if n.startswith("META-INF/services/"):
                        services.setdefault(n, []).append(z.read(n))
                    elif n not in seen:
                        seen.add(n)
                        out.writestr(n, z.read(n))
                    elif n.endswith(".kotlin_module"):
                        # Two libraries' modules of one name (androidx core's and vico core's):
                        # kotlinc reads every module file, whatever its name, so both stay.
                        k = 2
                        while n[:-14] + "-%d.kotlin_module" % k in seen:
                            k += 1
                        seen.add(n[:-14] + "-%d.kotlin_module" % k)
                        out.writestr(n[:-14] + "-%d.kotlin_module" % k, z.read(n))

        import io
        for name in sorted(os.listdir(lib)):
            path = os.path.join(lib, name)
            if name.startswith(SEPARATE):
                # Kept whole: the serialization compiler plugin reads the runtime's version from
                # this jar's manifest.
                shutil.copy(path, os.path.join(DEPS, SEPARATE + ".jar"))
                continue
            if name.endswith(".aar"):
                with zipfile.ZipFile(path) as aar:
                    for inner in aar.namelist():
                        if inner == "classes.jar" or (inner.startswith("libs/") and inner.endswith(".jar")):
                            add(io.BytesIO(aar.read(inner)))
                    if aar_out is not None and any(n.startswith("res/") for n in aar.namelist()):
                        dest = os.path.join(aar_out, name[:-4])
                        for inner in aar.namelist():
                            if (inner.startswith("res/") or inner in ("R.txt", "AndroidManifest.xml")) \
                                    and not inner.endswith("/"):
                                aar.extract(inner, dest)
            else:
                add(path)
        for n, parts in services.items():
            out.writestr(n, b"\n".join(p.rstrip(b"\n") for p in parts) + b"\n")
    os.replace(target + ".tmp", target)


def libraries():
    for lock, name in (("deps-main.lock", "main"), ("deps-test.lock", "test")):
        key = digest(os.path.join(ROOT, "tools", lock), os.path.abspath(__file__))
        jar = os.path.join(DEPS, name + "-classpath.jar")
        if up_to_date(name, key) and os.path.exists(jar):
            continue
        lib = os.path.join(DEPS, "lib-" + name)
        copy_artifacts(lock, lib)
        aar_res = os.path.join(DEPS, "aar-res") if name == "main" else None
        if aar_res:
            shutil.rmtree(aar_res, ignore_errors=True)
        merge_jars(lib, jar, aar_res)
        mark(name, key)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


MACRO = re.compile(r'<macro name="(\w+)">([^<]*)</macro>\s*')


def library_macros(aar_res):
    """<macro> (newer than aapt v1) is an alias: its uses are replaced by its value."""
    macros = {}
    for name in os.listdir(aar_res):
        for base, _, files in os.walk(os.path.join(aar_res, name, "res")):
            for f in files:
                if f.endswith(".xml") and "values" in os.path.basename(base):
                    macros.update(MACRO.findall(open(os.path.join(base, f), encoding="utf-8").read()))
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), v)
    return macros


def patch_library_res(src, dest, known, local_attrs, macros):
    """aapt v1 reads API 29: ids declared as <id/>, macros and framework attributes newer than that
    are rewritten (the attribute becomes a local one named android_X, so styleable names stay);
    a framework attribute is declared without a format; folders for APIs over 29 stay out."""
    shutil.copytree(src, dest, ignore=lambda d, names: [
        n for n in names if d == src and re.search(r"-v(\d+)", n) and int(re.search(r"-v(\d+)", n).group(1)) > 29])

    def newer(m):
        return m.group(1) not in known

    for base, _, files in os.walk(dest):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(base, name)
            text = open(path, encoding="utf-8").read()
            orig = text
            text = re.sub(r"<id name=", '<item type="id" name=', text)
            text = MACRO.sub("", text)
            text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            if "values" not in os.path.basename(base):  # aapt v1 wants ids declared where first named
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r'<attr format="[^"]*" name="android:(\w+)"',
                          lambda m: '<attr name="android:%s"' % m.group(1) if not newer(m) else m.group(0), text)
            text = re.sub(r'<attr name="android:(\w+)" format="[^"]*"',
                          lambda m: '<attr name="android:%s"' % m.group(1) if not newer(m) else m.group(0), text)
            for m in re.finditer(r'name="android:(\w+)"', text):
                if m.group(1) not in known:
                    local_attrs.add(m.group(1))
            text = re.sub(r'name="android:(\w+)"',
                          lambda m: 'name="android_%s"' % m.group(1) if newer(m) else m.group(0), text)
            text = re.sub(r'\s+android:(\w+)="[^"]*"',
                          lambda m: "" if newer(m) else m.group(0), text)
            text = re.sub(r'\?android:attr/(\w+)',
                          lambda m: "?attr/android_%s" % m.group(1) if newer(m) else m.group(0), text)
            text = re.sub(r'\?android:(?!attr/)(\w+)',
                          lambda m: "?attr/android_%s" % m.group(1) if newer(m) else m.group(0), text)
            if text != orig:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)


def resources():
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(ROOT, "src", "main", "res")
    aar_res = os.path.join(DEPS, "aar-res")
    key = digest(manifest, app_res, os.path.join(DEPS, "main.stamp"), os.path.abspath(__file__))
    apk = os.path.join(DEPS, "resources.ap_")
    if up_to_date("res", key) and os.path.exists(apk):
        return
    work = os.path.join(DEPS, "res-work")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    known = framework_attrs()
    local_attrs, res_dirs, packages = set(), [], []
    macros = library_macros(aar_res)
    for name in sorted(os.listdir(aar_res)):
        root = os.path.join(aar_res, name)
        if os.path.isdir(os.path.join(root, "res")):
            dest = os.path.join(work, name)
            patch_library_res(os.path.join(root, "res"), dest, known, local_attrs, macros)
            res_dirs.append(dest)
        rtxt = os.path.join(root, "R.txt")
        man = os.path.join(root, "AndroidManifest.xml")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.exists(man):
            pkg = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
            if pkg and pkg.group(1) != APP_PACKAGE and pkg.group(1) not in packages:
                packages.append(pkg.group(1))
    attrs = os.path.join(work, "_attrs", "values")
    os.makedirs(attrs)
    with open(os.path.join(attrs, "attrs.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '  <attr name="android_%s" format="reference|color|dimension|float|integer|boolean|string|fraction"/>\n'
            % a for a in sorted(local_attrs)))
    gen = os.path.join(DEPS, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", DEPS,
           "--extra-packages", ":".join(packages), "-F", apk + ".tmp"]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in [os.path.dirname(attrs)] + res_dirs:
        cmd += ["-S", d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr[-20000:])
        sys.exit("aapt failed")
    os.replace(apk + ".tmp", apk)
    mark("res", key)


def glob_regex(pattern):
    out, i = "", 0
    while i < len(pattern):
        c = pattern[i]
        if pattern.startswith("**", i):
            out += ".*"
            i += 2
            if i < len(pattern) and pattern[i] == "/":
                i += 1
            continue
        out += {"*": "[^/]*", "?": "[^/]"}.get(c, re.escape(c))
        i += 1
    if pattern.endswith("/"):
        out += ".*"
    return re.compile(out + "$")


def out_of_build():
    rules = []
    with open(os.path.join(ROOT, "out-of-build.txt")) as f:
        for line in f:
            line = line.strip()
            if not line or line.startswith("#"):
                continue
            keep = line.startswith("!")
            rules.append((keep, glob_regex(line.lstrip("!"))))
    return rules


def sources():
    rules = out_of_build()
    dest = os.path.join(DEPS, "src-main")
    shutil.rmtree(dest, ignore_errors=True)
    count = 0
    for base, _, files in os.walk(SOURCES):
        for name in files:
            if not name.endswith((".kt", ".java")):
                continue
            full = os.path.join(base, name)
            rel = os.path.relpath(full, SOURCES)
            out = False
            for keep, rx in rules:
                if rx.match(rel):
                    out = not keep
            if out:
                continue
            target = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(full, target)
            count += 1
    print("prepare: %d files of src/main/java are built" % count)


def test_config():
    conf = os.path.join(DEPS, "test-config", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_resources=%s\n" % os.path.join(ROOT, "src", "main", "res"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src", "main", "assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(DEPS, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    os.makedirs(DEPS, exist_ok=True)
    libraries()
    resources()
    sources()
    test_config()


if __name__ == "__main__":
    main()
