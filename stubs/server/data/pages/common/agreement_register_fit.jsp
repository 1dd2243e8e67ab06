<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>注册协议</title></head>
<body><h3>注册协议</h3><p>Registration agreement page of the backend stand-in.</p></body></html>
