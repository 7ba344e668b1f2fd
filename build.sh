#!/bin/bash
set -e
C=node_modules/@capacitor/android/capacitor/src/main
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
mkdir -p target/aar target/gen target/test-classes/com/android/tools
S="-S $C/res" P=
for a in target/lib/*.aar; do
  d=target/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  cp $d/classes.jar ${a%.aar}.jar
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' target/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -A $C/assets -I target/lib/android-all-*.jar -F target/app.apk $S -J target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp "target/lib/*" $(find src/main/java $C/java target/gen -name '*.java')
echo android_resource_apk=$PWD/target/app.apk > target/test-classes/com/android/tools/test_config.properties
javac -d target/test-classes -cp "target/classes:target/lib/*" $(find src/test/java -name '*.java')
java -cp "target/test-classes:target/classes:target/lib/*" org.junit.runner.JUnitCore com.brametra.teacher.MainActivityTest
