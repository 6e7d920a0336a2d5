#!/usr/bin/env bash
# Lays SRC into OUT (hard links), less each path (relative to SRC) named in LIST: the files of the
# first commit that are not built. Blank lines and lines starting with # are skipped.
# Usage: filter-sources.sh SRC LIST OUT
set -euo pipefail
src=$1 list=$2 out=$3
rm -rf "$out"; mkdir -p "$out"
cp -al "$src/." "$out/" 2>/dev/null || cp -a "$src/." "$out/"
n=0
while IFS= read -r f || [ -n "$f" ]; do
  case "$f" in ''|'#'*) continue ;; esac
  [ -e "$out/$f" ] || { echo "filter-sources: $f is listed but not under $src" >&2; exit 1; }
  rm -f "$out/$f"; n=$((n + 1))
done < "$list"
echo "filter-sources: $(find "$out" -type f | wc -l) files to compile, $n left out"
