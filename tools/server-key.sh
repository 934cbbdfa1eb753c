#!/usr/bin/env bash
# Makes the self-signed key of the server stand-in (stubs/server) and the trust store the tests use.
set -euo pipefail
D=target/server
[ -f $D/truststore.p12 ] && exit 0
mkdir -p $D
keytool -genkeypair -keystore $D/server.p12 -storetype PKCS12 -storepass changeit -alias server -keyalg RSA \
	-keysize 2048 -validity 3650 -dname CN=words.example -ext SAN=dns:words.example,dns:charades.example
keytool -exportcert -keystore $D/server.p12 -storepass changeit -alias server -file $D/server.cer
keytool -importcert -noprompt -keystore $D/truststore.p12 -storetype PKCS12 -storepass changeit -alias server -file $D/server.cer
