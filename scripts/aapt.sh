#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): Maven puts no AAR on a class path and there is
# no Android SDK here, so this unpacks the AARs that Maven resolved (target/aar-*.txt), puts their
# classes on the class paths, and runs Debian's aapt to make R.java and the resource package
# (target/photorestore.ap_) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unpack() { # $1 = aar, $2 = class folder; prints the unpacked folder
  local d="$t/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  echo "$d"
}

res=(-S src/main/res)
packages=()
IFS=: read -ra main_aars < "$t/aar-main.txt" || true
for aar in "${main_aars[@]}"; do
  d=$(unpack "$aar" "$t/classes")
  [ -d "$d/res" ] || continue
  # Library resources that aapt v1 rejects, patched in the unpacked copy.
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
  if unzip -p "$d/classes.jar" | grep -aF "${pkg//.//}/R\$" > /dev/null; then packages+=("$pkg"); fi
done

IFS=: read -ra test_aars < "$t/aar-test.txt" || true
for aar in "${test_aars[@]}"; do
  case ":$(cat "$t/aar-main.txt"):" in *":$aar:"*) continue ;; esac
  unpack "$aar" "$t/test-classes" > /dev/null
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$t/photorestore.ap_"
