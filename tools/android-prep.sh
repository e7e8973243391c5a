#!/usr/bin/env bash
# Runs in Maven's initialize phase, after dependency:copy-dependencies put every AAR into target/aar.
#  - unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes, so javac, kotlinc and
#    surefire all see them (Maven itself never puts an AAR on a class path)
#  - aapt (Debian) compiles src/main/res + every AAR's res against framework-res.apk into
#    target/android/resources.apk and writes the app's R.java; each library package gets a stub R
#  - writes com/android/tools/test_config.properties so Robolectric uses that apk (binary resources)
#  - links src/main/java into target/src, less the paths listed in excluded-sources.txt
set -euo pipefail
cd "$(dirname "$0")/.."
PKG=com.valnetro.android.patient
FLAVOR_PKG=$PKG.fp   # the code imports both R classes; aapt writes both with the same ids
FW=/usr/share/android-framework-res/framework-res.apk
T=$PWD/target
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/android" "$T/src"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/android" "$T/classes" "$T/test-classes/com/android/tools"
cp -rs "$PWD/src/main/java" "$T/src"
{ grep -vE '^\s*(#|$)' excluded-sources.txt || true; } | sed 's/\s*#.*//' | while read -r x; do rm -rf "$T/src/$x"; done
cp -r src/main/res "$T/android/res"          # app res first: it wins over the libraries
res=(-S "$T/android/res"); pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# aapt2-only syntax -> aapt(1): <id name=x/> in values; format= on a redeclared android: attr;
# forward references @id/x (x declared later in the same file) in layouts, menus, xml, ...
for r in "${res[@]}"; do [ "$r" = -S ] && continue
  find "$r" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$r" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --extra-packages "$FLAVOR_PKG" \
  -M src/main/AndroidManifest.xml -I "$FW" "${res[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" -F "$T/android/resources.apk"
# Library R classes: tiny subclasses of the app's R classes (static fields resolve through the
# superclass), instead of aapt --extra-packages, which writes a full ~2 MB copy per package.
R=$T/generated-sources/r/${PKG//.//}/R.java
sed -i 's/public static final class/public static class/' "$R"
kinds=$(sed -n 's/.*public static class \([a-z]*\) {/\1/p' "$R")
for p in $(printf '%s\n' "${pkgs[@]}" | grep -vxE "$PKG|$FLAVOR_PKG" | sort -u); do
  mkdir -p "$T/generated-sources/r/${p//.//}"
  { echo "package $p; public final class R {"
    for k in $kinds; do echo "  public static class $k extends $PKG.R.$k {}"; done
    echo "}"; } > "$T/generated-sources/r/${p//.//}/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.apk
android_custom_package=$PKG
EOP
