#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources): copies src/main/java to TARGET_DIR/staged-java without the
# first-commit files that tools/off-build.txt still keeps out of the build. Goes away with the list.
# usage: stage-sources.sh TARGET_DIR
set -euo pipefail
T=$1; B=$(cd "$(dirname "$0")/.." && pwd)
rm -rf $T/staged-java; mkdir -p $T/staged-java
cp -r $B/src/main/java/. $T/staged-java/
n=0
while read -r f; do rm -f "$T/staged-java/$f"; n=$((n+1)); done < <(grep -vE '^\s*(#|$)' $B/tools/off-build.txt || true)
echo "stage-sources.sh: $n first-commit files off the build"
