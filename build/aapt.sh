#!/usr/bin/env bash
# Makes R for the app, its kits and every AAR, and the resource apk that Robolectric reads.
# Usage: build/aapt.sh AAR_DIR R_DIR RES_APK FRAMEWORK_RES_APK
set -euo pipefail
aars=$1 rdir=$2 apk=$3 framework=$4
res=(-S src/main/res)
packages=com.ixtatia.mmchina.android:com.ixtatia.mm.android.custom.view:com.ixtatia.mbevcorekit:com.ixtatia.mbparkingkit:com.ixtatia.mbrangeassistkit:com.ixtatia.companion.bluetooth
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && packages+=":$p"
  fi
done
rm -rf "$rdir" && mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$framework" -J "$rdir" --extra-packages "$packages" -F "$apk"
