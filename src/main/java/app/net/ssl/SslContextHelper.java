/*
 * Builds TLS settings for mutual authentication. A PKCS#12 store supplies the client key and
 * certificate, and a PEM-encoded CA certificate becomes the trust anchor for a CustomTrustManager.
 * createSettings loads both stores, wraps them in key and trust managers, initialises a TLS
 * SSLContext, and returns its socket factory together with the trust manager. decodePem turns PEM
 * text into DER bytes by dropping lines that start with "--" and Base64-decoding the rest.
 */
package app.net.ssl;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SslContextHelper {

  public static SslContextHelper instance;

  public static SslContextHelper getInstance() {
    if (instance == null) {
      instance = new SslContextHelper();
    }

    return instance;
  }

  public SslContextHelper.SslSettings createSettings(
      final InputStream pkcs12File, final String password, final String caPem) throws Exception {

    final KeyStore pkcs12KS = this.loadPkcs12(pkcs12File, password);

    final KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
    // The same password opens the PKCS#12 file and unlocks its private keys.
    keyManagerFactory.init(pkcs12KS, password.toCharArray());

    final KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();

    final KeyStore caKs = this.loadCertificate(caPem);
    final TrustManager[] trustManagers = new TrustManager[] {new CustomTrustManager(caKs)};

    final SSLContext sslContext = SSLContext.getInstance("TLS");
    // A null SecureRandom lets the provider use its default source of randomness.
    sslContext.init(keyManagers, trustManagers, null);

    final SslSettings sslSettings = new SslSettings();
    sslSettings.socketFactory = sslContext.getSocketFactory();
    // The trust manager is returned as well, because a socket factory does not expose the trust
    // manager it was built with.
    sslSettings.trustManager = (X509TrustManager) trustManagers[0];

    return sslSettings;
  }

  private KeyStore loadCertificate(final String caPem) throws Exception {
    // getBytes uses the platform default charset; PEM text is plain ASCII, so the bytes come out
    // the same.
    final byte[] encoded = this.decodePem(new ByteArrayInputStream(caPem.getBytes()));

    final InputStream caInput = new ByteArrayInputStream(encoded);

    final CertificateFactory caGenerator = CertificateFactory.getInstance("X.509");
    final Certificate ca = caGenerator.generateCertificate(caInput);

    // The certificate's subject name serves as its alias in the new store.
    final String alias = ((X509Certificate) ca).getSubjectX500Principal().getName();

    final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

    // load(null) creates an empty in-memory store before the entry is added.
    keyStore.load(null);
    keyStore.setCertificateEntry(alias, ca);

    return keyStore;
  }

  private KeyStore loadPkcs12(final InputStream pkcs12File, final String password)
      throws Exception {
    final KeyStore pkcs12KS = KeyStore.getInstance("PKCS12");
    pkcs12KS.load(pkcs12File, password.toCharArray());

    return pkcs12KS;
  }

  public byte[] decodePem(final InputStream inputStream) throws IOException {

    BufferedReader reader = null;

    try {
      final StringBuilder pemData = new StringBuilder();

      reader = new BufferedReader(new InputStreamReader(inputStream));

      String line = reader.readLine();

      while (line != null) {
        // This skips the BEGIN and END marker lines; the body lines are joined without separators
        // before Base64 decoding.
        if (!line.startsWith("--")) {
          pemData.append(line);
        }

        line = reader.readLine();
      }

      return Base64.decode(pemData.toString(), Base64.DEFAULT);

    } finally {
      if (reader != null) {
        // Closing the reader also closes the stream that was passed in.
        reader.close();
      }
    }
  }

  /**
   * Holds the two results of createSettings, which sets both fields.
   */
  public static class SslSettings {

    public SSLSocketFactory socketFactory;

    public X509TrustManager trustManager;
  }
}
