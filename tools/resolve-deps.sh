#!/usr/bin/env bash
# Resolves the Android libraries once into the flat locks deps-main.lock and deps-test.lock.
# Not part of the build: run it only when a library is added or changed. Maven alone can't
# resolve the androidx trees, so Coursier (taken from Maven Central by Maven) does it.
# Vico compose 1.15.0 is appended by hand: its POM imports a BOM that is not served, and its
# dependencies are already in the set.
set -euo pipefail
cd "$(dirname "$0")"
work=$(mktemp -d)
cat > "$work/pom.xml" <<'POM'
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local</groupId><artifactId>coursier</artifactId><version>1</version>
<dependencies><dependency><groupId>io.get-coursier</groupId><artifactId>coursier-cli_2.13</artifactId>
<version>2.1.24</version></dependency></dependencies></project>
POM
mvn -q -f "$work/pom.xml" dependency:copy-dependencies -DoutputDirectory="$work/lib"
fetch() { java -cp "$work/lib/*" coursier.cli.Coursier fetch -A aar,jar,bundle "$@"; }
to_lock() {  # cache paths -> group:artifact:version:ext[:classifier]
  python3 -c '
import sys
for l in sys.stdin:
    p = l.strip().split("/maven2/")[1].split("/")
    g, a, v, f = ".".join(p[:-3]), p[-3], p[-2], p[-1]
    rest = f[len(a) + len(v) + 1:]
    stem, ext = rest.rsplit(".", 1)
    print(":".join([g, a, v, ext] + ([stem.lstrip("-")] if stem else [])))'
}
mapfile -t main_args < deps-main.args
mapfile -t test_args < deps-test.args
forces=(); for ((i = 0; i < ${#main_args[@]}; i++)); do
  case "${main_args[i]}" in -V|--bom) forces+=("${main_args[i]}" "${main_args[i+1]}"); i=$((i+1));; esac
done
{ echo "# Main dependencies, resolved once by tools/resolve-deps.sh; one group:artifact:version:type a line"
  { fetch "${main_args[@]}" | to_lock; echo "com.patrykandpatrick.vico:compose:1.15.0:aar  # no pom: it imports a BOM that is not served"; } | sort -u
} > deps-main.lock
{ echo "# Test dependencies, resolved once by tools/resolve-deps.sh; one group:artifact:version:type a line"
  fetch "${forces[@]}" "${test_args[@]}" | to_lock | sort -u | python3 -c '
import sys
main = {":".join(l.split(":")[:2]) for l in open("deps-main.lock") if not l.startswith("#")}
for l in sys.stdin:
    ga = ":".join(l.split(":")[:2])
    if ga not in main and not ga.startswith(("junit:", "org.hamcrest:")):
        sys.stdout.write(l)'
} > deps-test.lock
rm -rf "$work"
