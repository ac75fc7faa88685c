#!/usr/bin/env bash
# Starts the program (the README's start command): under Robolectric, with the backend stand-in
# running, it launches the app from the launcher intent and writes target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 tools/prepare.py
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
