#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric (the README's test command).
set -euo pipefail
cd "$(dirname "$0")/.."
python3 tools/prepare.py
mvn -B test "$@"
