#!/usr/bin/env bash
# The start command: runs the app in Robolectric from its launcher (src/test/java/com/teldevia/renrendaipai/AppStart.java),
# printing each screen's class and visible texts and saving its picture under target/screens/.
# Usage: scripts/start.sh [ActivityClass [key=value ...]] [tap:TEXT ...] [restart]
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/screens
mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="$*"
