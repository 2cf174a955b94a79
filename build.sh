#!/usr/bin/env bash
# Builds the app and passes its tests against the gateway stand-in, from a clean checkout.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update && apt-get install -y aapt android-framework-res
fi
# The resource apk, R, and the gateway's key and the tests' truststore.
mvn -B -q test-compile
java stubs/gateway/PayGateway.java > target/gateway/gateway.log 2>&1 &
gateway=$!
trap 'kill $gateway 2>/dev/null || true' EXIT
for _ in $(seq 60); do
    (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break
    sleep 1
done
mvn -B test
