/*
 * Read-only credential holder: an endpoint and, two levels down in body.credentials, the access
 * key id, access key secret and security token.
 */
package com.welravik.zujiya.bean;

/**
 * STS credentials for uploading to Aliyun OSS.
 */
public class OssTokenBean {
    private String endpoint;
    private BodyDTO body;

    public String getEndpoint() {
        return endpoint;
    }

    public BodyDTO getBody() {
        return body;
    }

    /**
     * Reaching the keys takes getBody().getCredentials(), and either step is null when the
     * response lacks that object.
     */
    public static class BodyDTO {
        private CredentialsDTO credentials;

        public CredentialsDTO getCredentials() {
            return credentials;
        }

        public static class CredentialsDTO {
            private String accessKeyId;
            private String accessKeySecret;
            private String securityToken;

            public String getAccessKeyId() {
                return accessKeyId;
            }

            public String getAccessKeySecret() {
                return accessKeySecret;
            }

            public String getSecurityToken() {
                return securityToken;
            }
        }
    }
}
