#!/bin/bash
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
mkdir -p target/gen
res=()
for a in target/aar/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
aapt package -f -m -J target/gen -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
  --extra-packages androidx.appcompat -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
javac -d target/classes $(find target/gen -name '*.java')
mvn test "$@"
