/*
 * Finds a connection for the chain's request, opens an exchange on it, records that exchange on
 * the transmitter and passes request, transmitter, exchange and connection on through
 * realChain.proceed. The exchange is created before proceed is called, so later interceptors
 * receive a ready exchange.
 */
package app.net.tls;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import exchange.Exchange;
import exchange.RealInterceptorChain;
import http.HttpClient;
import http.Interceptor;
import http.Request;
import http.Response;

/**
 * Opens a connection to the target server and proceeds to the next interceptor.
 */
public final class ConnectInterceptor implements Interceptor {

  public final HttpClient client;

  public ConnectInterceptor(HttpClient client) {
    this.client = client;
  }

  @Override public final Response intercept(Chain chain) throws IOException, NoSuchAlgorithmException {
    // The cast assumes the chain is a RealInterceptorChain; any other Chain implementation fails
    // here with ClassCastException.
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request request = realChain.request;
    Transmitter transmitter = realChain.transmitter;

    // Requests other than GET ask for extensive health checks.
    boolean doExtensiveHealthChecks = !request.method.equals("GET");
    Exchange exchange;
    try {
      exchange = transmitter.findHealthyConnection(realChain.connectTimeout, realChain.readTimeout,
          realChain.writeTimeout, client.retryOnConnectionFailure, doExtensiveHealthChecks)
          .newExchange(client, chain, transmitter);
      // The exchange is stored while holding transmitter.lock, so it is published under that
      // monitor.
      synchronized (transmitter.lock) {
        transmitter.exchange = exchange;
      }
    } catch (IOException e) {
      // An IOException from finding the connection or creating the exchange is rethrown wrapped;
      // NoSuchAlgorithmException is not caught and passes through unchanged.
      throw new ConnectFailedException(e);
    }

    return realChain.proceed(request, transmitter, exchange, transmitter.connection());
  }
}
