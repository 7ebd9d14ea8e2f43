#!/bin/sh
# Build step (generate-sources): puts the classes of every AAR that Maven copied to target/aars onto
# the class paths (target/classes), then runs Debian's aapt over the project's resources and the
# AARs' resources. aapt writes R for the app, for com.syrifen.liblibrary and for each AAR package
# that has resources, and the resource package (target/resources.ap_) that Robolectric loads.
# Argument: the framework-res.apk to link against.
set -e
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
RES="-S src/main/res -S src/main/liblibrary/res"
PACKAGES=com.syrifen.liblibrary
for aar in "$T"/aars/*.aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
    done
    if [ -d "$dir/res" ]; then RES="$RES -S $dir/res"; fi
    if [ -s "$dir/R.txt" ]; then
        PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" $RES \
    -A src/main/assets -A stubs/assets --extra-packages "$PACKAGES" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
