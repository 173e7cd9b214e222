package com.welmetro.net;

public interface NetConnectionListener {

    public interface ConnectivityListener {
        /**
         * A connection check failed to reach server
         */
        public void connectionLost();

        /**
         * A connection check succeeded in reaching server
         */
        public void hasConnection();
    }

    public void setConnectionListener(ConnectivityListener listener);
    public void removeConnectionListener(ConnectivityListener listener);
    public void forceRetest();

    /**
     * Blocks until server responds
     */
    public void blockForConnection();

    /**
     * Blocks until server responds or timeout
     * @return true if there is connection false if we timed out
     */
    public boolean blockForConnection(long timeout);
}
