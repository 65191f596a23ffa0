#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR (with transitive ones) to target/aar/.
# 1) unpacks each AAR to target/aar/<name>/ and puts each AAR's classes.jar content into target/classes (so javac and surefire see it),
# 2) aapt v1: app res + every AAR res -> target/resources.ap_ and final-id R.java for the app and each library package,
# 3) writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"; T=$PWD/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S src/main/res); pkgs=()
for f in "$T"/aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  [ -f "$d/classes.jar" ] && (cd "$T/classes" && jar xf "$d/classes.jar")
  if [ -d "$d/res" ]; then  # aapt2-only '<id name="x"/>' -> aapt v1 '<item type="id" name="x"/>'
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res"); fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
rm -rf "$T/classes/META-INF"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" "${res[@]}" -A src/main/assets \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.master.phone.cleaner
P
