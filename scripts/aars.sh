#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR's classes into target/classes (test AARs into
# target/test-classes), link the app's resources with every AAR's res through Debian's aapt into R.java,
# and tell Robolectric where the merged manifest, resources and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
mkdir -p "$t/classes" "$t/test-aar-classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar-unpacked"
unpack() { # $1 = dir of aars, $2 = class output dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$t/aar-unpacked/$name
    if [ ! -d "$d" ]; then mkdir -p "$d" && unzip -q -o "$aar" -d "$d"; fi
    stamp=$2/.unpacked-$name
    if [ ! -e "$stamp" ]; then
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -qq -o "$jar" -d "$2" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; fi
      done
      touch "$stamp"
    fi
  done
}
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-aar-classes"

res_args=() ; pkgs=()
for aar in "$t"/aars/*.aar; do
  d=$t/aar-unpacked/$(basename "$aar" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$base/src/main/res" "$base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.teldevia.renrendaipai
PROPS
