package com.garlerex.connector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GarlerexHttpConnector
{

    final LoginResult fetchData(final String startDatetime, final String endDatetime)
    {
        String urlExtension;

        prepareConnection((decodeString(232, '\u8256', 11).intern()), (decodeString(243, '\u0000', 4).intern()), (decodeString(247, '\ub7c5', 33).intern()), endDatetime);

        if(startDatetime != null && !startDatetime.equals(""))
        {
            urlExtension = (decodeString(280, '\u0000', 14).intern()) + startDatetime;
        }
        else
        {
            urlExtension = null;
        }

        return execute(urlExtension);
    }


    final LoginResult fetchRecord(final String recordId, final String limit)
    {
        prepareConnection((decodeString(294, '\u3f10', 13).intern()), (decodeString(243, '\u0000', 4).intern()), (decodeString(247, '\ub7c5', 33).intern()), limit);

        return execute((decodeString(307, '\u5675', 20).intern()) + recordId);
    }


    final LoginResult pushValues(String providerId, String trackingId, List<GarlerexDBDynamicValue> values, DataSourceType dataSourceType)
    {
        String garlerexDynamicValueKeyName = (decodeString(400, '\u0000', 5).intern());
        JSONObject jsonObject = null;
        JSONArray data = null;
        JSONObject valueInfo = null;

        if(values != null && !values.isEmpty())
        {
            jsonObject = new JSONObject();

            try
            {
                jsonObject.put((decodeString(365, '\u0000', 10).intern()), dataSourceType.getRawValue());
                data = new JSONArray();


                for(GarlerexDBDynamicValue dynamicValue : values)
                {
                    valueInfo = new JSONObject();
                    Date timestamp = dynamicValue.getTimestamp();
                    valueInfo.put((decodeString(375, '\u0000', 9).intern()), new SimpleDateFormat(
                            (decodeString(649, '\u0000', 24).intern()),
                            Locale.getDefault()
                    ).format(timestamp));

                    valueInfo.put((decodeString(384, '\u4ed8', 16).intern()), dynamicValue.getType());

                    if(dynamicValue.getDoubleValue() != null)
                    {
                        valueInfo.put(garlerexDynamicValueKeyName, dynamicValue.getDoubleValue());
                    }

                    if(dynamicValue.getLongValue() != null)
                    {
                        valueInfo.put(garlerexDynamicValueKeyName, dynamicValue.getLongValue());
                    }

                    if(dynamicValue.getBooleanValue() != null)
                    {
                        valueInfo.put(garlerexDynamicValueKeyName, dynamicValue.getBooleanValue());
                    }

                    if(dynamicValue.getDateValue() != null)
                    {
                        Date dateValue = dynamicValue.getDateValue();
                        valueInfo.put(garlerexDynamicValueKeyName, new SimpleDateFormat(
                                (decodeString(649, '\u0000', 24).intern()),
                                Locale.getDefault()
                        ).format(dateValue));
                    }

                    if(dynamicValue.getStringValue() != null)
                    {
                        valueInfo.put(garlerexDynamicValueKeyName, dynamicValue.getStringValue());
                    }

                    data.put(valueInfo);
                }

                jsonObject.put((decodeString(405, '\u0000', 4).intern()), data);

            } catch(JSONException e)
            {
                e.printStackTrace();
                return new LoginResult(false, null, (decodeString(409, '\uf714', 65).intern()) + lastResponseCode + ((decodeString(177, '\uf9d2', 11).intern()) + e.getMessage()));
            }
        }
        else
        {
            return new LoginResult(false, null, (decodeString(327, '\u6a5e', 38).intern()));
        }

        openEndpoint((decodeString(474, '\u294c', 13).intern()), (decodeString(487, '\u0000', 3).intern()), (decodeString(490, '\ucc02', 16).intern()), trackingId);

        if(connection != null)
        {
            connection.setRequestProperty((decodeString(506, '\u9350', 19).intern()), providerId);
        }

        return execute(jsonObject.toString());
    }


    final LoginResult pushTimedValue(String providerId, String trackingId, Date begin, int type, Object value)
    {
        JSONObject jsonObject = new JSONObject();
        JSONArray data = null;
        JSONObject valueInfo = null;

        try
        {
            data = new JSONArray();
            valueInfo = new JSONObject();

            valueInfo.put(
                    (decodeString(525, '\u0000', 3).intern()),
                    new SimpleDateFormat(
                            (decodeString(649, '\u0000', 24).intern()),
                            Locale.getDefault()
                    ).format(begin)
            );
            valueInfo.put((decodeString(528, '\ud3d0', 21).intern()), type);
            if(value instanceof Date)
            {
                String valueKeyName = (decodeString(400, '\u0000', 5).intern());
                Date dateValue = (Date) value;
                valueInfo.put(valueKeyName, new SimpleDateFormat(
                        (decodeString(649, '\u0000', 24).intern()),
                        Locale.getDefault()
                ).format(dateValue));
            }
            else
            {
                valueInfo.put((decodeString(400, '\u0000', 5).intern()), value);
            }
            data.put(valueInfo);
            jsonObject.put((decodeString(405, '\u0000', 4).intern()), data);
        } catch(JSONException e)
        {
            e.printStackTrace();
            return new LoginResult(false, null, (decodeString(549, '\u8971', 69).intern()) + lastResponseCode + ((decodeString(177, '\uf9d2', 11).intern()) + e.getMessage()));
        }
        openEndpoint((decodeString(618, '\u0000', 18).intern()), (decodeString(487, '\u0000', 3).intern()), (decodeString(490, '\ucc02', 16).intern()), trackingId);

        if(connection != null)
        {
            connection.setRequestProperty((decodeString(506, '\u9350', 19).intern()), providerId);
        }

        return execute(jsonObject.toString());
    }


    final LoginResult pushValue(String providerId, String trackingId, int type, Object value)
    {
        JSONArray data = null;
        JSONObject valueInfo = null;
        JSONObject jsonObject = new JSONObject();

        try
        {
            data = new JSONArray();
            valueInfo = new JSONObject();

            valueInfo.put((decodeString(528, '\ud3d0', 21).intern()), type);

            if(value instanceof Date)
            {
                String valueKeyName = (decodeString(400, '\u0000', 5).intern());
                Date dateValue = (Date) value;
                valueInfo.put(valueKeyName, new SimpleDateFormat(
                        (decodeString(649, '\u0000', 24).intern()),
                        Locale.getDefault()
                ).format(dateValue));

            }
            else
            {
                valueInfo.put((decodeString(400, '\u0000', 5).intern()), value);
            }
            data.put(valueInfo);
            jsonObject.put((decodeString(405, '\u0000', 4).intern()), data);

        } catch(JSONException e)
        {
            e.printStackTrace();
            return new LoginResult(false, null, (decodeString(549, '\u8971', 69).intern()) + lastResponseCode + ((decodeString(177, '\uf9d2', 11).intern()) + e.getMessage()));
        }
        prepareConnection((decodeString(636, '\u0000', 13).intern()), (decodeString(487, '\u0000', 3).intern()), (decodeString(490, '\ucc02', 16).intern()), trackingId);

        if(connection != null)
        {
            connection.setRequestProperty((decodeString(506, '\u9350', 19).intern()), providerId);
        }

        return execute(jsonObject.toString());
    }


    private void prepareConnection(String path, String method, String contentTypeName, String contentTypeValue)
    {
        try
        {
            connection = (HttpURLConnection) (
                    new URL((decodeString(0, '\u0000', 39).intern()) + path)
            ).openConnection();
            connection.setConnectTimeout(12000);
            connection.setReadTimeout(12000);
            connection.setRequestMethod(method);

            connection.setRequestProperty((decodeString(39, '\u0000', 13).intern()), String.format(
                    (decodeString(205, '\ud00d', 8).intern()),
                    Base64.encodeToString(
                            String.format(
                                    (decodeString(200, '\uca95', 5).intern()),
                                    (decodeString(52, '\u0000', 9).intern()),
                                    (decodeString(61, '\u0000', 11).intern())
                            ).getBytes(Charset.forName(
                                    (decodeString(136, '\u998a', 5).intern())
                            )),
                            Base64.DEFAULT
                    )
            ).replaceAll((decodeString(213, '\u0000', 19).intern()), ""));

            connection.setRequestProperty((decodeString(72, '\u0000', 12).intern()), contentTypeName);
            connection.setRequestProperty((decodeString(84, '\u0000', 5).intern()), contentTypeValue);
            connection.setDoInput(true);
            connection.setDoOutput(true);
        } catch(IOException e)
        {
            e.printStackTrace();
        }
    }


    private void openEndpoint(String url, String method, String contentType, String accept)
    {
        prepareConnection((decodeString(89, '\u0000', 3).intern()) + url, method, contentType, accept);
    }

    private HttpURLConnection connection;
    private int lastResponseCode = -1;
    private Context context;


    GarlerexHttpConnector(Context context)
    {
        this.context = context;
    }

    private static String readStream(InputStream stream) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        try(Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8))
        {
            try(BufferedReader br = new BufferedReader(reader))
            {
                for(String line = br.readLine(); line != null; line = br.readLine())
                {
                    sb.append(line);
                }
            }
        }

        return sb.toString();
    }


    private LoginResult execute(String data)
    {
        try
        {
            boolean isNetworkAvailable;
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService((decodeString(188, '\u28cc', 12).intern()));

            if(connManager != null)
            {
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                isNetworkAvailable = (networkInfo != null && networkInfo.isConnected());
            }
            else
            {
                isNetworkAvailable = false;
            }

            // No network!
            if(!isNetworkAvailable)
            {
                return new LoginResult(false, null, (decodeString(92, '\uaf3d', 44).intern()));
            }

            if(connection != null)
            {
                connection.connect();
            }
            else
            {
                return null;
            }

            OutputStream os = connection.getOutputStream();
            BufferedWriter writer =
                    new BufferedWriter(
                            new OutputStreamWriter(os, (decodeString(136, '\u998a', 5).intern()))
                    );

            if(data != null)
            {
                writer.write(data);
            }
            writer.flush();

            writer.close();
            os.close();

            // Get response code
            lastResponseCode = connection.getResponseCode();

            LoginResult result;

            if(lastResponseCode >= 100 && lastResponseCode
                    < HttpURLConnection.HTTP_BAD_REQUEST)
            {
                result = new LoginResult(true, readStream(connection.getInputStream()), null);
            }
            else
            {
                // An error answer may have no body, and then no error stream.
                InputStream errorStream = connection.getErrorStream();
                result =
                        new LoginResult(false, null, errorStream != null ? readStream(errorStream) : null);
            }

            if(connection != null)
            {
                connection.disconnect();
            }

            return result;
        } catch(IOException | IllegalArgumentException e)
        {
            e.printStackTrace();
            LoginResult result = new LoginResult(false, null, (decodeString(141, '\ue818', 36).intern()) + lastResponseCode + ((decodeString(177, '\uf9d2', 11).intern()) + e.getMessage()));
            if(connection != null)
            {
                connection.disconnect();
            }
            return result;
        } finally
        {
            if(connection != null)
            {
                connection.disconnect();
            }
        }
    }

    private static char[] decodeTable;
    private static long decodeKey;

    // Rebuilds a string from a slice of the static table, XOR-ed with the index-based key and the given char
    private static String decodeString(int startIndex, char offset, int length)
    {
        char[] decoded = new char[length];
        int index = 0;

        do
        {
            if(index >= length)
            {
                return new String(decoded);
            }

            decoded[index] = (char) (decodeTable[startIndex + index] ^ ((long) index * decodeKey) ^ (long)
                    (offset));
            ++index;
        } while(true);
    }

    static
    {
        try
        {
            char[] chars = new char[673];
            ByteBuffer.wrap(
                    "".getBytes("ISO-8859-1"))
                    .asCharBuffer()
                    .get(chars, 0, 673);
            decodeTable = chars;
            decodeKey = 7290938084059804013L;
        } catch(UnsupportedEncodingException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }
}
