#!/usr/bin/env bash
# Build step (called by the pom at generate-sources): puts the unpacked AARs' classes on the class
# path, compiles and links the resources with Debian's aapt2, writes R for the app and every
# library package, and tells Robolectric where the linked resources are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/flat" "$t/generated-sources/r"
mkdir -p "$t/aars"
for aar in "$t"/aar-files/*.aar; do        # unpack each AAR once, a folder per artifact
  d=$t/aars/$(basename "$aar" .aar)
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
done
pkgs=()
flats=()
for d in "$t"/aars/*/; do
  name=$(basename "$d")
  out=$t/classes
  case $name in monitor|espresso-idling-resource) out=$t/test-classes ;; esac   # Robolectric's own
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ "$out" = "$t/classes" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$t/flat/$name.zip"
    flats+=(-R "$t/flat/$name.zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt2 compile --dir "$base/src/main/res" -o "$t/flat/app.zip"
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$t/generated-sources/r"
aapt2 link -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${flats[@]}" -R "$t/flat/app.zip" -A "$base/src/main/assets" \
  --java "$t/generated-sources/r" --extra-packages "$extra" -o "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.savestatus.downloadstatus.videosaver.directchat
PROPS
