/*
 * Creates a new HttpNetworkClient for the given context on each call, typed as a NetworkClient.
 */
package android.support.v7;

import android.content.Context;

class NetworkClientFactory
{

    static NetworkClient createNetworkClient(Context context)
    {
        return new HttpNetworkClient(context);
    }

    NetworkClientFactory()
    {
    }
}
