#!/usr/bin/env bash
# Puts the AAR dependencies on the class paths and makes R with Debian's aapt.
#   target/aars/*.aar       runtime AARs: classes.jar and libs/*.jar into target/classes, res into aapt
#   target/test-aars/*.aar  test-only AARs: classes into target/test-classes
# Writes R.java for the app, the base library and each AAR package into target/generated-sources/r,
# the resource package to target/resources.ap_ and Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
work="$target/aar-res"
gen="$target/generated-sources/r"
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"

unpack_classes() { # aar, destination
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2" -x "META-INF/*" 2>/dev/null
  done
  rm -rf "$tmp"
}

packages="com.valvatro.base"
res_args=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unpack_classes "$aar" "$target/classes"
  dir="$work/$name"
  unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # Debian's aapt (Android 10) reads older resource files: forward ids, <id> items and
  # android: attributes re-declared with a format are rewritten in this unpacked copy.
  find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="$packages:$pkg"
  # Material's resources go first among the libraries: the first match wins.
  if [[ $name == material-* ]]; then res_args=(-S "$dir/res" "${res_args[@]}"); else res_args+=(-S "$dir/res"); fi
done

for aar in "$target"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$target/aars/$(basename "$aar")" ] || unpack_classes "$aar" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$packages" -F "$target/resources.ap_"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ralrerex.bloodpressure
PROPS
