#!/usr/bin/env bash
# What keeps the whole program (OscarApplication with DaggerOscarComponent) from compiling:
# builds with NO file excluded, peeling off only the Kotlin files that fail (Kotlin is compiled
# before javac, so its errors hide javac's), then lists the javac errors by file. The exclude
# list is restored afterwards. Output: target/joincheck/{kotlin-failing.txt,java-errors.txt}.
# Usage (from the project root, after `mvn -B -o initialize`): build/joincheck.sh
set -uo pipefail
out=target/joincheck
mkdir -p "$out"
cp excluded-sources.txt "$out/excluded-sources.saved"
trap 'cp "$out/excluded-sources.saved" excluded-sources.txt' EXIT
: > "$out/kotlin-failing.txt"
for round in $(seq 1 15); do
  cp "$out/kotlin-failing.txt" excluded-sources.txt
  mvn -B -o compile > "$out/build.log" 2>&1
  failing=$(grep '^\[ERROR\] /.*\.kt: (' "$out/build.log" | sed 's#.*src-in-build/##; s/: (.*//' | sort -u)
  [ -z "$failing" ] && break
  echo "$failing" >> "$out/kotlin-failing.txt"
  echo "round $round: $(echo "$failing" | wc -l) Kotlin files fail"
done
grep -E '^\[ERROR\] /.*\.java:\[' "$out/build.log" | sed 's#.*src-in-build/##' | sort -u > "$out/java-errors.txt"
echo "Kotlin files failing: $(wc -l < "$out/kotlin-failing.txt")"
echo "javac errors: $(wc -l < "$out/java-errors.txt") in $(cut -d: -f1 "$out/java-errors.txt" | sort -u | wc -l) files"
