#!/usr/bin/env bash
# Run by the pom (generate-sources): unpacks the AARs that Maven copied into target/aar, puts their
# classes on the class path (target/classes), and links the app's and the AARs' resources with
# Debian's aapt: R sources for the app and each library package, and the resource apk Robolectric reads.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res)
pkgs=()
mkdir -p $T/assets $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for aar in $T/aar/*/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $T/classes
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${res[@]}" \
  -A $T/assets -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.android.partender
PROPS
