#!/usr/bin/env bash
# Brings the served AARs into the build: their classes into target/classes, their resources with
# the app's own through Debian's aapt2 into R for every package the code imports R from, and the
# resource package and merged manifest that Robolectric reads.
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
classes=$target/classes
flat=$target/res-flat
gen=$target/generated-sources/r
mkdir -p "$classes" "$flat" "$gen" "$target/test-classes/com/android/tools"

# Classes of each AAR (and its libs/*.jar), once per AAR.
for aar in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar); mkdir -p "$target/aar"
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done
pkgs=()
resargs=()
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  if [ -f "$dir/classes.jar" ] && [ ! -f "$target/aar/.$name.unzipped" ]; then
    unzip -qo "$dir/classes.jar" -d "$classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"; done
    touch "$target/aar/.$name.unzipped"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f "$flat/$name.zip" ]; then aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"; fi
    resargs+=(-R "$flat/$name.zip")
  fi
done

find "$target"/aar -name '*.jar' \( -name classes.jar -o -path '*/libs/*' \) | sort | paste -sd: | tr -d '\n' > "$target/aar-classpath.txt"

# The app's own resources, compiled anew each build.
rm -f "$flat/app.zip"
aapt2 compile --dir "$top/src/main/res" -o "$flat/app.zip"

# Ids that the code gives as numbers keep their values.
python3 "$top/scripts/stable_ids.py" "$top/src/main/java" "$top/scripts/r-packages.txt" > "$target/stable-ids.txt"

while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < "$top/scripts/r-packages.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$(head -1 "$top/scripts/r-packages.txt")" | paste -sd:)

rm -rf "$gen"; mkdir -p "$gen"
aapt2 link -I "$fw" --manifest "$top/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${resargs[@]}" -R "$flat/app.zip" \
  --stable-ids "$target/stable-ids.txt" \
  --extra-packages "$extra" --java "$gen" -o "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$(head -1 "$top/scripts/r-packages.txt")
PROPS

# How many first-commit sources the build holds, and how many stay left out.
if first=$(git -C "$top" ls-tree -r --name-only "$(git -C "$top" rev-list --max-parents=0 HEAD | tail -1)" -- src/main/java 2>/dev/null); then
  all=$(grep -E '\.(java|kt)$' <<<"$first" | grep -vc '^src/main/java/src/')
  out=$(grep -E '\.(java|kt)$' <<<"$first" | sed 's|^src/main/java/||' | grep -cxF -f "$top/left-out.txt" || true)
  echo "first-commit source files: $all; built: $((all - out)); left out: $out (left-out.txt)"
fi
