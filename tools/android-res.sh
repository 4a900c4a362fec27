#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs that Maven copied to
# target/aar, puts their classes on the class path (test-only ones in target/test-classes),
# and runs aapt over src/main/res and the AARs' res to make R and target/resources.ap_.
set -euo pipefail
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=(); pkgs=()
for a in "$T"/aar/test/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar-x/$n"
  unzip -qo "$a" -d "$d"
  dest="$T/classes"; [ -f "$T/aar/main/$n.aar" ] || dest="$T/test-classes"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
  done
  if [ "$dest" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.cyvozo.core com.zenvevio.chat.library com.zenvevio.chpo com.zenvevio.lib.whiteboard
       com.zenvevio.lib.play com.zenvevio.mvp)
pkgs+=(com.scwang.smartrefresh.layout)   # R of the SmartRefreshLayout stand-in (stubs/src)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
