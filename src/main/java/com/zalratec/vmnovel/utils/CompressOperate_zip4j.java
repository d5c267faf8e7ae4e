/*
 * Compresses a file or folder into a zip archive and extracts archives, both through zip4j with
 * GBK file names and an optional password. Each call rebuilds the zipFile and zipParameters fields
 * and resets result. It then returns 0 on success or -1 when zip4j throws a ZipException. Because
 * these are instance fields, calls on one object share them.
 */
package com.zalratec.vmnovel.utils;

import android.util.Log;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

public class CompressOperate_zip4j {
    private static final String TAG = "CompressOperate_zip4j";
    private ZipFile zipFile;
    private ZipParameters zipParameters;
    /**
     * Return code of the latest operation: 0 for success, -1 after a ZipException.
     */
    private int result = 0;
    //去掉文件名的后缀（按4个字符截去）
    private String checkString(String filePath) {
        //判断文件名中是否有“.”
        if (filePath.indexOf(".") > 0) {
            //去除后缀名的文件
            filePath = filePath.substring(0, filePath.length() - 4);
            Log.i(TAG, "checkString: 校验过的sourceFileName是：" + filePath);
        }
        // A name with no dot after index 0 comes back unchanged. Otherwise the last four
        // characters are cut, so book.txt becomes book.
        return filePath;
    }

    //压缩文件（String 源文件的路径，String 压缩后文件所有路径，String 压缩密码）
    public int compressZip4j(final String sourceFilePath, final String destinationPath, String passwd) {
        // Reset first, because result is a field that still holds the previous call's code.
        result = 0;
        // 源文件 File
        File sourceFile = new File(sourceFilePath);
        // 压缩后文件 File
        File destinationFile = new File(destinationPath);
        try {
            // 创建一个zip文件
            zipFile = new ZipFile(destinationFile);
            // 设置文件名编码
            zipFile.setFileNameCharset("GBK");
            // 创建一个zip参数类
            zipParameters = new ZipParameters();
            // 设置文件压缩方式
            zipParameters.setCompressionMethod(8);
            // 设置文件压缩等级
            zipParameters.setCompressionLevel(5);
            // 设置密码(注意这里，要使用char[]，而不是String)
            if (passwd != null && !passwd.isEmpty()) {
                // 启用压缩文件加密
                zipParameters.setEncryptFiles(true);
                //设置加密方式
                zipParameters.setEncryptionMethod(0);
                // Encryption is switched on only for a non-empty password; otherwise entries are
                // stored unencrypted.
                zipParameters.setPassword(passwd.toCharArray());
            }
            // 如果传过来的destPath是一个文件夹
            if (destinationFile.isDirectory()) {
                // 那么源文件路径名称
                String sourceFileName = sourceFile.getName();
                String zipFilePath = destinationPath + "/" + checkString(sourceFileName) + ".zip";
                Log.i(TAG, "保存压缩文件的路径(zipFilePath)：" + zipFilePath);
                // A directory destination is turned into a file path and the method calls itself,
                // returning that call's code. For example, source /sdcard/book.txt with
                // destination /sdcard/out gives /sdcard/out/book.zip.
                return compressZip4j(sourceFilePath, zipFilePath, passwd);
            }
            // 如果源文件是一个文件夹
            if (sourceFile.isDirectory()) {
                // A folder is added together with its contents; a plain file is added on its own.
                zipFile.addFolder(sourceFile, zipParameters);
            } else {
                zipFile.addFile(sourceFile, zipParameters);
            }
            Log.i(TAG, "compressZip4j: 压缩成功");
        } catch (ZipException e) {
            Log.e(TAG, "compressZip4j: 异常：" + e);
            result = -1;
        }
        return result;
    }

    //解压文件（String 源文件的路径，String 解压后文件所有路径，String 解压密码）
    public int uncompressZip4j(String source, String destPath, String passwd) {
        result = 0;
        //源文件
        File sourceFile = new File(source);
        //解压后文件
        File destFile = new File(destPath);
        // An invalid archive is turned into a ZipException inside this block, so it reaches the
        // same catch and yields -1.
        try {
            //创建zip文件
            zipFile = new ZipFile(sourceFile);
            // 设置编码
            zipFile.setFileNameCharset("GBK");
            // 如果zip文件被损坏，则抛 ZipException异常
            if (!zipFile.isValidZipFile()) {
                // 抛出异常信息
                throw new ZipException("压缩文件不合法,可能被损坏.");
            }
            //如果解压后的文件是文件夹且目录不存在
            if (destFile.isDirectory() && !destFile.exists()) {
                // 创建目录
                destFile.mkdir();
            }
            // 如果压缩文件已加密
            if (zipFile.isEncrypted()) {
                // 设置解压密码，注意：如果压缩文件未经过加密则不需要这个步骤
                zipFile.setPassword(passwd.toCharArray());
            }
            // The password is applied only when the archive reports encryption. extractAll then
            // writes every entry under destPath as a folder.
            zipFile.extractAll(destPath);
            Log.i(TAG, "uncompressZip4j: 解压成功");
        } catch (ZipException e) {
            Log.e(TAG, "uncompressZip4j: 异常：" + e);
            result = -1;
        }
        return result;
    }
}
