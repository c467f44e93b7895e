#!/usr/bin/env bash
# The partial build: copies src/main/java and stubs/src into DEST, less each file named in
# excluded-sources.txt (paths relative to src/main/java) and the A.2 ... A.9 pieces.
set -euo pipefail
dest=$1
rm -rf "$dest" target/classes && mkdir -p "$dest"
cp -a src/main/java/. stubs/src/. "$dest"/
root=$(pwd)
cd "$dest"
{ grep -v '^\s*\(#.*\)\?$' "$root/excluded-sources.txt" || true; } | xargs -r -d '\n' rm -f --
find . -name '*.[0-9].java' -delete
