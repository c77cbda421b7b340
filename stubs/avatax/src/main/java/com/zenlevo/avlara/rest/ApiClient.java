// Stand-in of the AvaTax REST client for this project: keeps the base path (never dialled; the service
// answers in process) and the account number and licence key that the service checks.
package com.zenlevo.avlara.rest;

public class ApiClient {
    private String basePath;
    private String username;
    private String password;

    public void setBasePath(final String basePath) { this.basePath = basePath; }

    public String getUsername() { return username; }
    public void setUsername(final String username) { this.username = username; }

    public String getPassword() { return password; }
    public void setPassword(final String password) { this.password = password; }
}
