#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, puts their classes on the class path,
# makes R and the resource package with Debian's aapt, and copies the sources that are in the build.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
ALL=${2:-false}
EXCLUDES=${3:-build/excludes.txt}
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r $T/src-main
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/src-main
pkgs="com.sysalor.common:com.sysalor.router:com.sysalor.aichat:com.hilyfux.crop"
resdirs=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*.version' 'META-INF/MANIFEST.MF' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x "META-INF/MANIFEST.MF" 2>/dev/null || true; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not read a few aapt2-era forms
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e 's{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g; s{(<attr name="android:[^"]*") format="[^"]*"}{$1}g; s{<attr format="[^"]*" (name="android:[^"]*")}{<attr $1}g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
    resdirs+=(-S "$d/res")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${resdirs[@]}" "${assets[@]}" --extra-packages "$pkgs" -F $T/resources.ap_
# sources in the build: src/main/java less build/excludes.txt (paths under src/main/java; '#' lines are notes)
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
# an entry ending in / leaves out a whole folder
awk -v all="$ALL" 'NR==FNR { if (all == "true" && $0 ~ /^# Not yet in the build/) skip = 1; if (skip) next; sub(/[ \t]*#.*/, ""); if ($0 != "") ex[++n] = $0; next }
     { for (i = 1; i <= n; i++) if ($0 == ex[i] || (ex[i] ~ /\/$/ && index($0, ex[i]) == 1)) next; print }' \
  "$EXCLUDES" $T/all-sources.txt > $T/built-sources.txt
tar -C src/main/java -cf - -T $T/built-sources.txt | tar -C $T/src-main -xf -
