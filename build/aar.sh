#!/bin/sh
# Unpacks the AAR dependencies that Maven copied to target/aar: their classes go into
# target/classes beside the project's own, their res/ and manifest stay for aapt.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/classes
for a in target/aar/*.aar; do
  d=${a%.aar}
  # already unpacked for this build: the marker is newer than the AAR
  [ "$d/.unpacked" -nt "$a" ] && [ -f "target/classes/.aar-$(basename "$d")" ] && continue
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd target/classes && jar xf "../../$d/classes.jar")
  # aapt 1 reads neither <id name=…/> nor a format on an android: attribute, nor a forward @id/
  for f in "$d"/res/values*/*.xml; do
    [ -f "$f" ] && sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' "$f"
  done
  for f in "$d"/res/layout*/*.xml; do
    [ -f "$f" ] && sed -i 's#"@id/#"@+id/#g' "$f"
  done
  touch "$d/.unpacked" "target/classes/.aar-$(basename "$d")"
done
# R for the app, for each AAR that has resources, and for the extra packages given as arguments
S=""; P="$*"
for d in target/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S="$S -S $d/res"
    P="$P $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $S -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(echo $P | tr ' ' ':')" -F target/resources.ap_
# R is large and changes only with the resources: compile it to classes once per change, so that
# kotlinc, kapt and javac read it from target/classes instead of parsing its sources every build
sum=$(find target/generated-sources/r -name R.java | sort | xargs cat | md5sum)
if [ "$sum" != "$(cat target/r.md5 2>/dev/null)" ]; then
  javac -nowarn --release 17 -encoding UTF-8 -d target/classes $(find target/generated-sources/r -name R.java)
  echo "$sum" > target/r.md5
  # the Java sources inline R's ids: have javac compile them again
  find src/main/java stubs/sdk -name '*.java' -exec touch {} + 2>/dev/null || true
fi
