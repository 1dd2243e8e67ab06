#!/usr/bin/env bash
# The start command: runs the app in Robolectric from its launcher (src/test/java/com/teldevia/renrendaipai/start/AppStart.java),
# printing each screen's class and visible texts and saving its picture under target/screens/.
# Usage: scripts/start.sh [ActivityClass [key=value ...]] [tap:TEXT | type:NAME=TEXT | back | push:message_id=N[,k=v...] | link:URI | restart ...]
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/screens
mvn -B -ntp -q test-compile
props=target/test-classes/com/teldevia/renrendaipai/start/robolectric.properties
if [ -e target/classes/com/teldevia/renrendaipai/application/DSLApplication.class ]; then
  echo "application=com.teldevia.renrendaipai.application.DSLApplication" > "$props"   # the manifest's, not the tests'
else
  echo "application=android.app.Application" > "$props"   # the manifest's application is not in the build
fi
mvn -B -ntp -q surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="$*"
