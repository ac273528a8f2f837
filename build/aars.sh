#!/bin/sh
# Build helper run by the pom from target/aars.
#   unpack: puts each AAR's classes into target/classes and its resources beside it, rewritten
#           where Debian's aapt (version 1) can't read what newer AARs write.
#   aapt:   makes R.java for the app and every library package, and the resource package.
set -e
target=$1; shift
case "$1" in
unpack)
  for a in *.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}
    [ -d "$d" ] && continue
    mkdir "$d.tmp"
    (cd "$d.tmp" && jar xf "../$a")
    if [ -e "$d.tmp/classes.jar" ]; then (cd "$target/classes" && jar xf "$target/aars/$d.tmp/classes.jar"); fi
    if [ -d "$d.tmp/res" ]; then
      # Macros become their values; ids are written as items; referenced ids are created.
      find "$d.tmp/res" -path '*/values*' -name '*.xml' -exec sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([^a-zA-Z0-9_]\\)#\2\\1#g|p' {} + > "$d.tmp/macros.sed"
      find "$d.tmp/res" -name '*.xml' -exec sed -i -f "$d.tmp/macros.sed" -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' -e '/<macro /d' -e '\#<attr name="android:lStar"/>#d' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' -e 's|"@id/|"@+id/|g' -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|g' {} +
      # Debian's framework resources are of API 29: the variants for later APIs are left out.
      find "$d.tmp/res" -maxdepth 1 -type d -regex ".*-v3[0-9].*" -exec rm -rf {} +
    fi
    mv "$d.tmp" "$d"
  done
  ;;
aapt)
  manifest=$2; res=$3; rsrc=$4; packages=$5; framework=$6
  S=""; P=""; A=""
  # The app's assets (fonts) go into the resource package beside the resources.
  if [ -d "${manifest%/AndroidManifest.xml}/assets" ]; then A="-A ${manifest%/AndroidManifest.xml}/assets"; fi
  for m in */AndroidManifest.xml; do
    d=${m%/AndroidManifest.xml}
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
    if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
    if [ -n "$p" ]; then P="$P:$p"; fi
  done
  aapt package -f -m --auto-add-overlay --no-version-vectors -J "$rsrc" -M "$manifest" -S "$res" $S $A \
    --extra-packages "$packages$P" -I "$framework" -F "$target/resources.ap_"
  # android:lStar was left out of the styleables above; code that reads it reads the library's own
  # lStar attribute, which stands beside it in the same styleable.
  find "$rsrc" -name R.java -exec sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
  ;;
esac
