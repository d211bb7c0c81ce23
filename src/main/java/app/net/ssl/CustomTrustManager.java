/*
 * Validates server certificate chains, first with the platform's default trust manager. Only if
 * that rejects the chain does it rebuild the chain order from the supplied certificates and
 * validate it with PKIX against the key store given at construction. findIssuer, findRoot and
 * findChild match certificates by subject and issuer names to order the chain before that check.
 * Client certificates are not checked here, and no accepted issuers are advertised.
 */
package app.net.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CustomTrustManager implements X509TrustManager {

  /**
   * Holds the trust anchors for the fallback check. PKIXParameters requires at least one trusted
   * certificate entry in it, or its constructor throws.
   */
  public final KeyStore keyStore;

  public final X509TrustManager defaultTrustManager;

  public CustomTrustManager(KeyStore keyStore)
      throws java.security.NoSuchAlgorithmException, KeyStoreException {
    this.keyStore = keyStore;
    final TrustManagerFactory instance = TrustManagerFactory.getInstance("X509");

    // Passing a null key store makes the factory use the system's default trust anchors.
    instance.init((KeyStore) null);

    // Takes the first manager the factory returns and casts it to X509TrustManager.
    this.defaultTrustManager = (X509TrustManager) instance.getTrustManagers()[0];
  }

  private X509Certificate findIssuer(
      final X509Certificate certificate, final List<X509Certificate> certificates) {

    for (final X509Certificate current : certificates) {
      // Matches by distinguished name only. Signatures are not checked here; that is left to the
      // PKIX validation.
      if (current.getSubjectDN().equals(certificate.getIssuerDN())) {
        return current;
      }
    }

    return null;
  }

  // The root is self-signed or has no issuer among the given certificates.
  private X509Certificate findRoot(final List<X509Certificate> certificates) {
    // Returns the first certificate, in array order, whose issuer is itself or is absent from the
    // list. It returns null only if every certificate has a different issuer within the list.
    for (final X509Certificate current : certificates) {
      final X509Certificate found = this.findIssuer(current, certificates);
      if (found == null || found.equals(current)) {
        return current;
      }
    }
    return null;
  }

  private X509Certificate findChild(
      final X509Certificate certificate, final List<X509Certificate> certificates) {
    for (final X509Certificate current : certificates) {
      final java.security.Principal subjectDn = certificate.getSubjectDN();

      // Excluding the certificate itself keeps a self-signed root from being returned as its own
      // child.
      if (current.getIssuerDN().equals(subjectDn) && !current.equals(certificate)) {
        return current;
      }
    }
    return null;
  }

  // Orders the certificates with the root last and its descendants before it.
  private X509Certificate[] buildChain(final X509Certificate[] certificates) {

    final X509Certificate[] chain = new X509Certificate[certificates.length];

    final List<X509Certificate> certificatesList = Arrays.asList(certificates);

    // Filling from the end puts the root at the last index. For example, a leaf, an intermediate
    // and a root given in any order come out as leaf, intermediate, root.
    int i = chain.length - 1;

    X509Certificate current = findRoot(certificatesList);

    chain[i] = current;

    // The loop stops when no child is found or the array is full. If a branch has two children,
    // only the first one found is followed. If fewer links are found than there are certificates,
    // the leading slots stay null.
    while ((current = findChild(current, certificatesList)) != null && i > 0) {
      chain[--i] = current;
    }
    return chain;
  }

  @Override
  public void checkClientTrusted(final X509Certificate[] certificates, final String authType)
      throws CertificateException {
    return;
  }

  @Override
  public void checkServerTrusted(final X509Certificate[] certificates, final String authType)
      throws CertificateException {

    try {
      // A chain accepted by the system trust anchors returns here without consulting the custom
      // key store.
      this.defaultTrustManager.checkServerTrusted(certificates, authType);
    } catch (final CertificateException caught) {
      // Falls back to validating the chain against the given key store.
      try {
        final X509Certificate[] chain = this.buildChain(certificates);
        final CertPathValidator instance = CertPathValidator.getInstance("PKIX");
        final CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
        final java.security.cert.CertPath certPath =
            certificateFactory.generateCertPath(Arrays.asList(chain));
        final PKIXParameters pkixParameters = new PKIXParameters(this.keyStore);
        // With revocation checking off, PKIX checks the path only up to an anchor in the key
        // store, without consulting revocation data.
        pkixParameters.setRevocationEnabled(false);

        instance.validate(certPath, pkixParameters);
      } catch (final Exception ignore) {
        // Any failure in the fallback, including a malformed chain or an unusable key store,
        // surfaces as the original exception from the default trust manager.
        throw caught;
      }
    }
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return new X509Certificate[0];
  }
}
