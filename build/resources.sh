#!/usr/bin/env bash
# Called by the build (generate-sources). Unpacks the AARs that maven-dependency-plugin copied
# and runs Debian's aapt over the app's res and theirs: it writes the R classes into
# target/generated-sources/r and the linked resources that Robolectric loads into
# target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

# Unpack the AARs again only when their set changes; classes left from another set would hide
# missing ones.
stamp=$(ls $T/aars $T/test-aars 2>/dev/null | md5sum | cut -c1-32)
if [ "$(cat $T/aar/.stamp 2>/dev/null)" != "$stamp" ]; then
    rm -rf $T/aar $T/classes $T/test-classes
    mkdir -p $T/aar/aars $T/aar/test-aars $T/classes $T/test-classes
    for scope in aars test-aars; do
        out=$T/classes; [ $scope = test-aars ] && out=$T/test-classes
        for a in $T/$scope/*.aar; do
            [ -e "$a" ] || continue
            [ $scope = test-aars ] && [ -e "$T/aars/$(basename "$a")" ] && continue
            d=$T/aar/$scope/$(basename "$a" .aar)
            unzip -qo "$a" -d "$d"
            for j in "$d"/classes.jar "$d"/libs/*.jar; do
                [ -e "$j" ] && unzip -qo "$j" -d $out
            done
            [ -d "$d/res" ] || continue
            # Rewrites that aapt v1 needs in the libraries' res.
            rm -rf "$d"/res/*-v3[0-9]*
            find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
                -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
            find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        done
    done
    echo "$stamp" > $T/aar/.stamp
fi

# The app's res first: -S order is priority.
args=(-S src/main/res)
packages=
for d in $T/aar/aars/*/; do
    [ -d "$d/res" ] && [ -f "$d/AndroidManifest.xml" ] || continue
    args+=(-S "$d/res")
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" \
    -J $T/generated-sources/r --extra-packages "${packages#:}" -F $T/resources.ap_
