#!/usr/bin/env bash
# Build step (generate-sources): stages the sources (src/main/java and stubs/), unpacks the AAR dependencies
# that Maven copied to target/aars, and links the resources with aapt into R.java and target/app.ap_.
# Run by hand (without MAVEN_BUILD=1) it only checks that the resources link, into a temporary folder.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

OUT=$T/src-build APK=$T/app.ap_
if [ "${MAVEN_BUILD:-}" != 1 ]; then
  OUT=$(mktemp -d) APK=$OUT/app.ap_
else
  rm -rf "$OUT" && mkdir -p "$OUT" "$T/classes" "$T/test-classes"
  cp -r src/main/java/. "$OUT/"
  [ -d stubs ] && cp -r stubs/. "$OUT/"
fi

unpack() { # aar dir -> class output dir
  local out=$2 a d
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$T/aar/$(basename "$a" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$a" -d "$d"
      # aapt v1 does not read some aapt2 syntax
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g' {} + 2>/dev/null || true
      find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} + 2>/dev/null || true
      # a library built against the support library gets its AndroidX class names
      if [ -f "$d/classes.jar" ] && grep -qa 'android/support/' <(unzip -p "$d/classes.jar"); then
        java scripts/Jetify.java "$d/classes.jar"
      fi
    fi
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$out"; done
  done
  rm -f "$1"/*.aar
}
if [ "${MAVEN_BUILD:-}" = 1 ]; then
  unpack "$T/aars/main" "$T/classes"
  unpack "$T/aars/test" "$T/test-classes"
fi

res=() pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# the code imports one library R that no library here holds; the app gives it the resource it uses
pkgs+=(com.ironsource.sdk.mediation)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" "${assets[@]}" -J "$OUT" \
  ${extra:+--extra-packages "$extra"} -F "$APK"
# aapt writes megabytes of Javadoc into each R.java; javac is much faster without it
find "$OUT" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +
[ "${MAVEN_BUILD:-}" = 1 ] || echo "resources link; R.java is under $OUT"
